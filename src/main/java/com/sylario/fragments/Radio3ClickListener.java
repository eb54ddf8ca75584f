/*
 * Sets index 3 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[3].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio3ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio3ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 3;
        fragment.selectCompetition(Api.betsCache[3].id);
    }
}
