/*
 * Click handler tied to one Bet: it turns the numeric bet id into text and navigates to the "bet"
 * screen.
 */
package com.sylario.adapter;

import android.view.View;

import com.sylario.Navigator;
import com.sylario.objects.Bet;

/**
 * Opens the bet's page by bet.id; it shows no dialog.
 */
class BetCommentListener implements View.OnClickListener {
    final BetListAdapter adapter;
    final Bet bet;

    BetCommentListener(BetListAdapter adapter, Bet bet) {
        this.adapter = adapter;
        this.bet = bet;
    }

    @Override
    public void onClick(View view) {
        // The null third argument means no display name is passed, unlike the "user" route, which
        // passes one.
        Navigator.navigate("bet", bet.id + "", null);
    }
}
