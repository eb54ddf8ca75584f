/*
 * Models one activity feed entry between user A and user B, with an optional comment and bet,
 * parsed from JSON. The constructor reads the inherited user fields, then user B's profile fields,
 * then the nested other_info object and the nested bet. getDisplayNameB builds B's name with the
 * same helper UserBase uses for the main user.
 */
package com.sylario.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brirenex.cavagrande.util.JsonFields;

public class NewsItem extends UserBase {

    public int id;
    public int userA;
    public int userB;
    public long targetId;
    public String lastBetId;
    public long commentId;
    public String action;
    public String usernameB;
    public String firstNameB;
    public String lastNameB;
    public String photoB;
    public String fbIdB;
    public String stamp;
    public String state;
    public String commentText;
    public Bet bet;

    public NewsItem(JSONObject obj) {
        super(obj, "news");

        this.id = JsonFields.optInt(obj, "id");
        this.userA = JsonFields.optInt(obj, "user_a");
        this.userB = JsonFields.optInt(obj, "user_b");
        this.targetId = JsonFields.optLong(obj, "target_id");
        this.action = JsonFields.optString(obj, "action");
        this.usernameB = JsonFields.optString(obj, "username_b");
        this.firstNameB = JsonFields.optString(obj, "first_name_b");
        this.lastNameB = JsonFields.optString(obj, "last_name_b");
        this.photoB = JsonFields.optString(obj, "photo_b");
        this.fbIdB = JsonFields.optString(obj, "fb_id_b");
        this.stamp = JsonFields.optString(obj, "stamp");
        this.state = JsonFields.optString(obj, "state");

        // other_info is optional: when it is absent, commentText becomes empty while lastBetId and
        // commentId keep their defaults, null and 0.
        JSONObject otherInfo = obj.optJSONObject("other_info");
        if (otherInfo != null) {
            this.lastBetId = JsonFields.optString(otherInfo, "last_bet_id");
            this.commentId = JsonFields.optLong(otherInfo, "comment_id");
            this.commentText = JsonFields.optString(otherInfo, "comment_text");
        } else {
            this.commentText = "";
        }

        // A missing or unparseable "bet" object leaves bet null, so readers must check it before
        // use.
        try {
            this.bet = new Bet(obj.getJSONObject("bet"));
        } catch (Exception ex) {
            this.bet = null;
        }
    }

    /**
     * An element that fails to parse leaves a null slot, so the result keeps the input length.
     */
    public static NewsItem[] parseArray(JSONArray array) {
        NewsItem[] items = new NewsItem[array.length()];

        for (int i = 0; i < items.length; i++) {
            try {
                items[i] = new NewsItem(array.getJSONObject(i));
            } catch (Exception ignored) {
            }
        }

        return items;
    }

    public String getDisplayNameB() {
        return buildFullName(firstNameB, lastNameB, usernameB);
    }

    @Override
    protected String[] getExtraKeys() {
        // Added after the UserBase base keys by getKeys.
        return new String[]{
            "id",
            "user_a",
            "user_b",
            "target_id",
            "action",
            "username_b",
            "first_name_b",
            "last_name_b",
            "photo_b",
            "fb_id_b",
            "stamp",
            "state",
            "other_info",
            "bet"
        };
    }
}
