/*
 * Click handler for the conversation screen's cancel button; it pops one entry off the navigation
 * back stack.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class ConversationCancelListener implements View.OnClickListener {
    final ConversationFragment fragment;
    ConversationCancelListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigator.popBackStack(1);
    }
}
