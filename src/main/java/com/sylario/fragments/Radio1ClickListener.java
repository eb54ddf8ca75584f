/*
 * Sets index 1 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[1].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio1ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio1ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 1;
        fragment.selectCompetition(Api.betsCache[1].id);
    }
}
