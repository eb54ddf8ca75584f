/*
 * Shows one conversation as a paged list of messages, keyed by the id restored from the "cid"
 * argument. createRequest fetches the conversation itself, and onResult writes its display name
 * into the title view, while createTabRequest pages through the messages for the same id.
 * onActivityCreated leaves the screen at once when no id was restored; otherwise it wires the
 * cancel button and starts loading. Each onStart sends the set-message-read request, whose
 * callback reloads the navigation's messages count.
 */
package com.sylario.fragments;

import android.os.Bundle;
import android.widget.TextView;

import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.adapter.MessageGotAdapter;
import com.sylario.objects.SingleMessage;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.fragments.SimpleListFragment;

public class ConversationFragment  extends SimpleListFragment {
    /**
     * Starts empty so the equals check in d works even when no state was restored.
     */
    private String conversationId = "";
    /**
     * Holds the last result of createRequest; it stays null until a result arrives, and a null
     * result leaves the title text untouched.
     */
    SingleMessage conversation = null;

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_conversation;
    }

    @Override
    protected void onRefreshStart() {
        load();
    }

    @Override
    public String getTitle() {

        return activity.getString(R.string.title_conversation);
    }

    @Override
    protected ServiceRequest createTabRequest(int index, String recordId, String offset, String... extras) {

        // The message list and the conversation header both use conversationId; the paging values
        // come from the base class.
        return Api.getMessagesRequest().withSession().setId(conversationId).setPaging(recordId, offset);
    }
    @Override
    protected ServiceRequest createRequest(Object... params) {
        return Api.getConversationRequest().withSession().setId(conversationId);
    }

    @Override
    protected void onResult(Object result) {
        conversation = (SingleMessage) result;
        if (conversation != null) {
            ((TextView)activity.findViewById(R.id.title_txt)).setText(conversation.getDisplayName());
        }
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        // getString yields null when the key is absent, so the value is set back to empty;
        // onActivityCreated calls equals on it and needs a non-null string.
        conversationId = bundle.getString("cid");
        if (conversationId == null)
            conversationId = "";
    }

    @Override
    protected BaseArrayAdapter createAdapterForTab(int index) {
        return newAdapter(index);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without a conversation id there is nothing to request, so the fragment pops itself and
        // skips the wiring and loading below.
        if (conversationId.equals("")) {
            Navigator.popBackStack(1);
            return;
        }

        activity.findViewById(R.id.cancel_btn).setOnClickListener( new ConversationCancelListener(this));
        load();
    }

    protected MessageGotAdapter newAdapter(int index) {
        return new MessageGotAdapter(itemLists.get(index));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, not only the first, with WEB_NO_CACHE; ConversationCallback
        // then has NavigationActivity reload its messages count.
        Api.setMessageReadRequest().withSession().addParam("messageId", conversationId ).execute(CachePolicy.WEB_NO_CACHE, new ConversationCallback(this));
    }
}
