/*
 * Sets index 0 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[0].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio0ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio0ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 0;
        fragment.selectCompetition(Api.betsCache[0].id);
    }
}
