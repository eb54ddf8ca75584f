/*
 * A list item declaring the id, user_name and user_photo keys, with a protected constructor for
 * subclasses.
 */
package com.sylario.objects;

import com.brirenex.cavagrande.objects.ListItem;

public class UserSummary extends ListItem {

    public String userName;
    public String userPhoto;

    @Override
    protected String[] getKeys() {
        return new String[]{
            "id",
            "user_name",
            "user_photo"
        };
    }

    /**
     * Passes a null type to ListItem.
     */
    protected UserSummary() {
        super((String) null);
    }
}
