/*
 * Models one chat message from a user, reading the message fields on top of the UserBase profile
 * fields.
 */
package com.sylario.objects;

import org.json.JSONObject;

import com.brirenex.cavagrande.util.JsonFields;

public class SingleMessage extends UserBase {

    public int id;
    public int userId;
    public String message;
    public String stamp;

    public SingleMessage(JSONObject obj) {
        super(obj, "single_message");

        this.id = JsonFields.optInt(obj, "id");
        this.userId = JsonFields.optInt(obj, "user_id");
        this.message = JsonFields.optString(obj, "message");
        this.stamp = JsonFields.optString(obj, "stamp");
    }

    //region Metodi protetti

    @Override
    protected String[] getExtraKeys() {
        // Appended after the UserBase base keys by getKeys.
        return new String[]{
                "id",
                "user_id",
                "message",
                "stamp"
        };
    }

    //endregion
}
