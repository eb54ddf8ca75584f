/*
 * Applies a loaded user to the activity and analytics, then starts the follow-up loads: the
 * message and notification counts always, and push registration and the bet list only for a
 * signed-in user.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.RequestListener;

class UserLoadCallback extends RequestListener {
    final NavigationActivity activity;

    UserLoadCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies a loaded user. A null user still updates the activity state and reloads the messages
     * and notifications counts.
     */
    public void onUserLoaded(CompetitionUser user) {
        if (user != null) {
            // The id and profile fields go to Base.mixpanel only for a non-null user; bet_count
            // and profit come from betCount and points.
            Base.mixpanel.c().a(user.id + "");
            Base.mixpanel.c().a("$first_name", user.firstName);
            Base.mixpanel.c().a("$last_name", user.lastName);
            Base.mixpanel.c().a("$email", user.email);
            Base.mixpanel.c().a("bet_count", user.betCount);
            Base.mixpanel.c().a("profit", user.points);
            Base.mixpanel.c().b("YOUR_GCM_SENDER_ID");
        }
        // The user is set and home loading is ended before the count requests start.
        activity.setUser(user);
        activity.setHomeLoading(false);
        activity.loadMessagesCount();
        activity.loadNotificationsCount();
        // Push registration and bet loading need a user, hence the second null check.
        if (user != null) {
            Push.registerGcm();
            Api.loadBets(null);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Class.cast throws ClassCastException if the response is not a CompetitionUser; a null
        // response reaches onUserLoaded as null.
        CompetitionUser user = CompetitionUser.class.cast(object);
        onUserLoaded(user);
    }
}
