/*
 * Lists the user's conversations with ConversationAdapter. It pages the session-bound messages
 * request from item 0, advancing by item count rather than by page, and wires a back button and a
 * group button.
 */
package com.sylario.fragments;

import android.os.Bundle;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.ConversationAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;

public class MessagesFragment  extends SimpleListFragment {
    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_messages;
    }

    @Override
    public String getTitle() {

        return activity.getString(R.string.title_messages);
    }

    @Override
    protected ServiceRequest createTabRequest(int index, String recordId, String offset, String... extras) {

        // This is the same request ConversationFragment uses for its list, here without a setId
        // call.
        return Api.getMessagesRequest().withSession().setPaging(recordId, offset);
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
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity.findViewById(R.id.back_btn).setOnClickListener( new MessagesBackListener(this));
        // The group button opens the group screen through Navigator.openGroup.
        activity.findViewById(R.id.group_btn).setOnClickListener( new MessagesGroupListener(this));

    }

    protected ConversationAdapter newAdapter(int index) {
        return new ConversationAdapter(itemLists.get(index));
    }
}
