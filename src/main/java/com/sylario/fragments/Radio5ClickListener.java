/*
 * Sets index 5 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[5].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio5ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio5ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 5;
        fragment.selectCompetition(Api.betsCache[5].id);
    }
}
