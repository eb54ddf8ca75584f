/*
 * Click handler for the league screen's back button; it pops one entry off the navigation back
 * stack.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class LeagueBackListener implements View.OnClickListener {
    final LeagueFragment fragment;
    LeagueBackListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Navigator.popBackStack(1);
    }
}
