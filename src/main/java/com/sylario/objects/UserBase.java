/*
 * Base for list items that carry a user's profile: it reads username, names, photo, Facebook id
 * and position from JSON, and builds display names and avatar URLs. Subclasses add their own
 * fields and extend the key list by overriding getExtraKeys, which getKeys appends after the base
 * keys.
 */
package com.sylario.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sylario.Api;
import com.brirenex.cavagrande.util.JsonFields;
import com.brirenex.cavagrande.utils.StringUtils;
import com.brirenex.cavagrande.objects.ListItem;

public class UserBase extends ListItem {

    public String username;
    public String firstName;
    public String lastName;
    public String photo;
    public String fbId;
    public long position;

    public UserBase(JSONObject obj, String subObjectName) {
        super(obj);
        this.username = JsonFields.optString(obj, "username");
        this.firstName = JsonFields.optString(obj, "first_name");
        this.lastName = JsonFields.optString(obj, "last_name");
        this.photo = JsonFields.optString(obj, "photo");
        this.fbId = JsonFields.optString(obj, "fb_id");
        this.position = JsonFields.optLong(obj, "position");
    }

    /**
     * An element that fails to parse leaves a null slot, so the result keeps the input length.
     */
    public static UserBase[] parseArray(JSONArray array, String subObjectName) {
        UserBase[] users = new UserBase[array.length()];

        for (int i = 0; i < users.length; i++) {
            try {
                users[i] = new UserBase(array.getJSONObject(i), subObjectName);
            } catch (Exception ignored) {
            }
        }

        return users;
    }

    //region Metodi protetti

    @Override
    protected String[] getKeys() {
        // The result is the base keys followed by the subclass extras, e.g. SingleMessage gets
        // these five and then its four extras, nine in all.
        String[] baseKeys = new String[]{
                "username",
                "first_name",
                "last_name",
                "photo",
                "fb_id"
        };

        String[] extraKeys = getExtraKeys();
        String[] keys = new String[baseKeys.length + extraKeys.length];

        // Unisci le chiavi
        System.arraycopy(baseKeys, 0, keys, 0, baseKeys.length);
        System.arraycopy(extraKeys, 0, keys, baseKeys.length, extraKeys.length);

        return keys;
    }

    public String getDisplayName() {
        return buildFullName(firstName, lastName, username);
    }

    public String getAvatarUrl() {
        return buildAvatarUrl(photo, fbId);
    }

    protected String[] getExtraKeys() {
        return new String[]{};
    }

    //endregion

    //region Metodi di supporto

    public String buildAvatarUrl(String photo, String fbId) {
        // A Facebook id other than "0" wins and yields the Facebook Graph picture; otherwise a
        // non-empty photo is served from the images path under Api.baseUrl, and with neither the
        // default avatar under the same base is used.
        if ((photo != null && !photo.equals("")) || !fbId.equals("0")) {
            if (!fbId.equals("0")) {
                return "http://graph.facebook.com/" + fbId + "/picture?height=150&width=150";
            } else {
                return Api.baseUrl + "/images/" + photo;
            }
        } else {
            return Api.baseUrl + "/assets/img/avatar-default-sylario.gif";
        }
    }

    public String buildFullName(String firstName, String lastName, String username) {
        // First and last name are joined with a space and the result is passed through
        // StringUtils.formatText.
        String fullName = firstName + " " + lastName;

        fullName = StringUtils.formatText(fullName);

        return fullName;
    }

    //endregion
}
