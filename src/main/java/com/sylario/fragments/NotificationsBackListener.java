/*
 * Click handler for the notifications back button. Each click pops one entry off the navigation
 * back stack.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class NotificationsBackListener implements View.OnClickListener {

    final NotificationsFragment fragment;


    NotificationsBackListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.popBackStack(1);
    }
}
