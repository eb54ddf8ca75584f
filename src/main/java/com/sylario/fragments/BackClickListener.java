/*
 * Click handler that pops exactly one entry off the navigation back stack whenever its view is
 * clicked.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class BackClickListener implements View.OnClickListener {
    final ChampionshipFragment fragment;

    BackClickListener(ChampionshipFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {

        Navigator.popBackStack(1);
    }
}
