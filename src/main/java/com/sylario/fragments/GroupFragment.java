/*
 * Shows a paged list of TagAdapter rows loaded by the bet-comments request. Its title comes from
 * the new_group string, and neither of its two buttons does more than pop one back-stack entry.
 */
package com.sylario.fragments;

import android.os.Bundle;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.TagAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;

/**
 * List screen with cancel and create buttons, both wired in d.
 */
public class GroupFragment  extends SimpleListFragment {
    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_group;
    }

    @Override
    public String getTitle() {

        return activity.getString(R.string.new_group);
    }

    @Override
    protected ServiceRequest createTabRequest(int index, String recordId, String offset, String... extras) {

        // Unlike the other list screens here, this request is built without withSession; it adds
        // only the paging values passed in by the base class.
        return Api.getBetCommentsRequest().setPaging(recordId, offset);
    }

    @Override
    protected BaseArrayAdapter createAdapterForTab(int index) {
        return newAdapter(index);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity.findViewById(R.id.cancel_btn).setOnClickListener( new GroupCancelListener(this));
        activity.findViewById(R.id.create_btn).setOnClickListener( new GroupCreateListener(this));

    }

    protected TagAdapter newAdapter(int index) {
        // Each tab's adapter wraps the base class's item list at that index, so items added to
        // that list show up through the adapter.
        return new TagAdapter(itemLists.get(index));
    }
}
