/*
 * Send button handler for BetFragment's comments. When a bet is loaded and the trimmed input is
 * not empty, it posts the untrimmed text for betId with a RefreshCallback. It then clears bet,
 * which blocks another send until bet is set again, and empties the input.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;
import com.brirenex.cavagrande.util.CachePolicy;

class SendCommentListener implements View.OnClickListener {

    final BetFragment fragment;


    SendCommentListener(BetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.bet!=null && !fragment.commentInput.getText().toString().trim().equals("")){
            Api.addCommentRequest()
                    .withSession()
                    .addParam("betId", fragment.betId)
                    .addParam("text", fragment.commentInput.getText().toString())
                    .execute(CachePolicy.WEB_NO_CACHE, new RefreshCallback(this));

            fragment.bet=null;
            fragment.commentInput.setText("");
        }
    }
}
