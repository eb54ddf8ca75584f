package com.sylario.adapter;

import com.sylario.Api;
import com.sylario.Base;
import com.sylario.BetsActivity;
import com.brirenex.cavagrande.util.RequestListener;

import org.json.JSONObject;

class CopyBetCallback extends RequestListener {
    final BetToggleListener outer;

    CopyBetCallback(BetToggleListener outer) {
        this.outer = outer;
    }

    public void onCopyResult(Long result) {
        // Only a positive id counts as success and reloads bets. Any other result, null included,
        // undoes the +1, the check and the pending mark.
        if (result != null && result.longValue() > 0) {
            Base.mixpanel.a("bet copied", new JSONObject());
            Api.loadBets(null);
        } else {
            outer.bet.copyCount -= 1;
            outer.holder.copy2Btn.setChecked(false);
            BetsActivity.removePendingId(outer.bet.id);
            outer.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCopyResult((Long) result);
    }
}
