/*
 * Opens a share dialog for the bet's web address, made by joining Api.baseUrl, the localized
 * url_bet path segment and the bet id with slashes, for example base/segment/42 for id 42.
 */
package com.sylario.adapter;

import android.view.View;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.dialogs.ShareDialog;
import com.sylario.objects.Bet;
import com.brirenex.cavagrande.core.DialogManager;

class BetUrlListener implements View.OnClickListener {
    final BetListAdapter adapter;
    final Bet bet;

    BetUrlListener(BetListAdapter adapter, Bet bet) {
        this.adapter = adapter;
        this.bet = bet;
    }

    @Override
    public void onClick(View view) {
        DialogManager.show(new ShareDialog(Api.baseUrl + "/" + adapter.context.getString(R.string.url_bet) + "/" + bet.id));
    }
}
