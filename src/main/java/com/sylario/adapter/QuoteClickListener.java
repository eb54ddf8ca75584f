/*
 * Sends a bet, or removes one, when a quote check box is tapped, for the game its row was bound
 * to; the callbacks then update that game and redraw the adapter.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.sylario.Api;
import com.sylario.objects.Game;
import com.sylario.objects.Selection;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpRequests;

class QuoteClickListener implements View.OnClickListener {

    final MatchAdapter adapter;
    final Game item;

    QuoteClickListener(MatchAdapter adapter, Game item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        CheckBox chk = (CheckBox) v;
        // When offline the tap is undone at once, because the box has already toggled.
        if (!HttpRequests.isOnline()) {
            chk.setChecked(!chk.isChecked());
            return;
        }
        try {
            Selection selection = item.findOutcome(v.getTag().toString());

            // isChecked already shows the new state: an unchecked box removes the game's bet by
            // gameId, and a checked box copies the quotation by its id.
            if (!chk.isChecked()) {
                long gameId = selection.gameId;
                Api.removeMatchRequest()
                        .withSession()
                        .addParam("gameId", "" + gameId)
                        .execute(CachePolicy.WEB_NO_CACHE, new UnbetCallback(this, chk));

            } else {
                long quotationId = selection.id;
                Api.copyMatchRequest()
                        .withSession()
                        .addParam("quotationId", "" + quotationId)
                        .execute(CachePolicy.WEB_NO_CACHE, new BetCallback(this, v, chk));
            }
        } catch (Exception e) {
            // Any exception while building the request undoes the toggle.
            chk.setChecked(!chk.isChecked());
        }
    }
}
