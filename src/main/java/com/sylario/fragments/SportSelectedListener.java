package com.sylario.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylario.adapter.LeagueAdapter;

class SportSelectedListener implements AdapterView.OnItemSelectedListener {
    final ChampionshipFragment fragment;

    SportSelectedListener(ChampionshipFragment subject) {

        fragment = subject;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Also fires for the spinner's initial selection, which starts a load. Every list's
        // adapter gets the sport name before reloading.
        fragment.sportIndex = position;
        for (ListView list : fragment.sportListViews)
            ((LeagueAdapter) list.getAdapter()).sport = fragment.getSportName(fragment.sportIndex);
        fragment.load();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // nothing
    }
}
