package com.sylario.fragments;

import com.sylario.NavigationActivity;
import com.brirenex.cavagrande.util.RequestListener;

/**
 * Reacts to the message request started in ConversationFragment.onStart.
 */
class ConversationCallback extends RequestListener {
    final ConversationFragment fragment;

    ConversationCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResult(Boolean value) {

        NavigationActivity.getInstance().loadMessagesCount();
    }
    @Override
    public void onSuccess(Object data) {
        // A payload that is not a Boolean fails this cast; the messages count is reloaded whatever the
        // value.
        handleResult((Boolean) data);
    }
}
