/*
 * Click handler for the group screen's create button; like cancel, it only pops one back-stack
 * entry.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class GroupCreateListener implements View.OnClickListener {
    final GroupFragment fragment;
    GroupCreateListener(GroupFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigator.popBackStack(1);
    }
}
