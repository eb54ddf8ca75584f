package com.sylario;

import android.view.View;

import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.RequestListener;

/**
 * Fills the search result list with the players found.
 */
class UsersUpdateCallback extends RequestListener {
    final NavigationActivity activity;

    UsersUpdateCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        CompetitionUser[] users = CompetitionUser[].class.cast(object);
        updateUsers(users);
    }

    public void updateUsers(CompetitionUser[] users) {
        // Clearing first means old results never mix with new ones.
        activity.searchAdapter.clear();
        // A non-empty array hides the empty text, adds each user in order and notifies the
        // adapter.
        if (users != null && users.length > 0) {
            activity.searchEmptyText.setVisibility(View.INVISIBLE);
            for (CompetitionUser p : users) {
                activity.searchAdapter.add(p);
            }
            activity.searchAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result leaves the adapter empty and shows the empty text.
            activity.searchEmptyText.setVisibility(View.VISIBLE);
        }
    }
}
