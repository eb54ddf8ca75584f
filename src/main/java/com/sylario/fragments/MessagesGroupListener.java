/*
 * Click handler for the messages screen's group button; it opens the group screen through
 * Navigator.openGroup.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class MessagesGroupListener implements View.OnClickListener {
    final MessagesFragment fragment;
    MessagesGroupListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigator.openGroup();
    }
}
