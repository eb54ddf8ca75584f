/*
 * Finishes the optimistic like started by BetLikeListener. A true result keeps the local change,
 * and any other result reverses it and redraws the list.
 */
package com.sylario.adapter;

import com.brirenex.cavagrande.util.RequestListener;

class BetLikeCallback extends RequestListener {
    final BetLikeListener listener;

    BetLikeCallback(BetLikeListener listener) {
        this.listener = listener;
    }

    public void onLikeResult(Boolean result) {
        // undo the optimistic like change when the request failed
        if (result == null || !result.booleanValue()) {
            // This is the same flip as in BetLikeListener, so both together restore the start
            // state, e.g. 4 not liked goes back to 5 liked.
            listener.bet.likeCount += (listener.bet.liked ? -1 : 1);
            listener.bet.liked = !listener.bet.liked;
            listener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws for a result that is not a Boolean; a null result passes through and is
        // treated as failure.
        onLikeResult((Boolean) result);
    }
}
