/*
 * Sets index 2 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[2].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio2ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio2ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 2;
        fragment.selectCompetition(Api.betsCache[2].id);
    }
}
