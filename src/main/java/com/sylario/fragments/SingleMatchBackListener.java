/*
 * Click handler for the single-match screen's back button; it pops one entry off the navigation
 * back stack.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class SingleMatchBackListener implements View.OnClickListener {
    final SingleMatchFragment fragment;
    SingleMatchBackListener(SingleMatchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigator.popBackStack(1);
    }
}
