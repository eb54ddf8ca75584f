package com.sylario.fragments;

import android.view.View;
import android.widget.AdapterView;

class SportSelectedListener implements AdapterView.OnItemSelectedListener {
    final ChampionshipFragment fragment;

    SportSelectedListener(ChampionshipFragment subject) {

        fragment = subject;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Also fires for the spinner's initial selection, which starts a load. The shared
        // adapter's sport name is updated before reloading.
        fragment.sportIndex = i;
        fragment.sportAdapter.sport = fragment.getSportName(fragment.sportIndex);
        fragment.load();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // nothing
    }
}
