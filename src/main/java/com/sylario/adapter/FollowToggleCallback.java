/*
 * Receives the follow request's result and flips the button back when the result is null or false,
 * undoing the state change the tap made.
 */
package com.sylario.adapter;

import android.widget.ToggleButton;

import com.brirenex.cavagrande.util.RequestListener;

class FollowToggleCallback extends RequestListener {
    final FollowClickListener owner;
    final ToggleButton button;

    FollowToggleCallback(FollowClickListener owner, ToggleButton button) {
        this.owner = owner;
        this.button = button;
    }

    public void onFollowResult(Boolean result) {
        // revert the toggle when the request failed
        if (result == null || !result.booleanValue()) {
            button.setChecked(!button.isChecked());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Boolean, so a result of any other type would throw here.
        onFollowResult((Boolean) result);
    }
}
