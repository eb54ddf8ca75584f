/*
 * Click handler for the group screen's cancel button; it pops one entry off the navigation back
 * stack.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class GroupCancelListener implements View.OnClickListener {
    final GroupFragment fragment;
    GroupCancelListener(GroupFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigator.popBackStack(1);
    }
}
