/*
 * Shows the news feed from the session-bound news request, paged from item 0 by item count, with
 * StreamAdapter rendering the rows.
 */
package com.sylario.fragments;

import android.os.Bundle;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.StreamAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;

public class StreamFragment extends SimpleListFragment {

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_stream;
    }

    @Override
    public String getTitle() {

        return activity.getString(R.string.news);
    }

    @Override
    protected ServiceRequest createTabRequest(int index, String recordId, String offset, String... extras) {

        return Api.getNewsRequest().setPaging(recordId, offset).withSession();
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
    protected BaseArrayAdapter createAdapterForTab(int index) {
        return newAdapter(index);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only defers to the base class; nothing else happens at creation.
        super.onCreate(bundle);
    }

    protected StreamAdapter newAdapter(int index) {
        // The adapter wraps the base class's item list for this tab, so items the base class adds
        // appear in the feed.
        return new StreamAdapter(itemLists.get(index));
    }
}
