/*
 * Single-list notifications screen built on SimpleListFragment. It supplies one
 * NotificationAdapter per tab and one session-bound, paged request per tab, and its paging is
 * page-number based, starting at page 0. Once the activity is created it wires the back button.
 * When the view is torn down it tells the server the notifications are read.
 */
package com.sylario.fragments;

import android.os.Bundle;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.NotificationAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.util.CachePolicy;

public class NotificationsFragment extends SimpleListFragment {


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.notifications);
    }



    protected NotificationAdapter createNotificationsAdapter(int pos) {
        return new NotificationAdapter(itemLists.get(pos));
    }


    @Override
    protected BaseArrayAdapter createAdapterForTab(int tab) {
        return createNotificationsAdapter(tab);
    }

    @Override
    protected ServiceRequest createTabRequest(int tab, String start, String limit, String... ids) {
        // The tab index and ids are ignored, so every tab gets the same notifications request,
        // paged only by start and limit.
        return Api.getNotificationsRequest()
                .withSession()
                .setPaging(start, limit);
    }

    @Override
    public boolean isOffsetBased() {
        return false;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button is looked up on the activity, so back_btn must exist in the activity's layout
        // by the time onActivityCreated runs.
        activity.findViewById(R.id.back_btn).setOnClickListener(new NotificationsBackListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sent on every onDestroyView() call with CachePolicy.WEB_NO_CACHE. NotificationsCallback reloads the
        // ranking when the request returns.
        Api.setNotificationsReadRequest()
                .withSession()
                .execute(CachePolicy.WEB_NO_CACHE, new NotificationsCallback(this));
    }
}
