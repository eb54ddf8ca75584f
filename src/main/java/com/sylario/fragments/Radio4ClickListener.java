/*
 * Sets index 4 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[4].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio4ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio4ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 4;
        fragment.selectCompetition(Api.betsCache[4].id);
    }
}
