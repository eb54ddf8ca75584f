/*
 * Handles the user returned by the request that DrawerOpenListener starts.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.RequestListener;

class CurrentUserCallback extends RequestListener {
    final DrawerOpenListener parent;

    CurrentUserCallback(DrawerOpenListener parent) {
        this.parent = parent;
    }

    public void onCurrentUser(CompetitionUser user) {
        // A non-null user replaces Api.currentUser and the menu is rebuilt; a null result leaves
        // both as they were.
        if (user != null) {
            Api.currentUser = user;
            parent.activity.updateMenu();
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Class.cast throws ClassCastException if the response is not a CompetitionUser; a null
        // response passes through as null.
        CompetitionUser user = CompetitionUser.class.cast(object);
        onCurrentUser(user);
    }
}
