/*
 * Background request for the player search. load sends the players request with the session and
 * activity.searchQuery and returns the resulting array; handleError returns null instead of
 * passing the exception on.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.BackgroundRequest;

class UsersFetchTask extends BackgroundRequest {
    final NavigationActivity activity;
    UsersFetchTask(NavigationActivity activity) {
        this.activity = activity;
    }

    public CompetitionUser[] fetchUsers() {
        // searchQuery is read when the request runs, not when the task is built; the two other
        // search arguments are empty strings.
        return (CompetitionUser[]) Api.getPlayersRequest().withSession().setSearch(activity.searchQuery, "", "").loadFromWeb();
    }

    public CompetitionUser[] onFetchError(Exception e) {
        return null;
    }

    @Override
    public Object load() {
        return fetchUsers();
    }

    @Override
    public Object handleError(Exception e) {
        return onFetchError(e);
    }
}
