/*
 * Sets index 6 before selectCompetition so the items from any reload carry it; the id comes from
 * Api.betsCache[6].
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class Radio6ClickListener implements View.OnClickListener {
    final CompetitionsFragment fragment;

    Radio6ClickListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedCompetitionIndex = 6;
        fragment.selectCompetition(Api.betsCache[6].id);
    }
}
