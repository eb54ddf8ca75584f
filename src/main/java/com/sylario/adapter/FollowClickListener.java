package com.sylario.adapter;

import android.view.View;
import android.widget.ToggleButton;

import com.sylario.Api;
import com.brirenex.cavagrande.util.CachePolicy;

/**
 * By the time onClick runs, the toggle has already flipped. FollowToggleCallback flips it back if
 * the request fails.
 */
class FollowClickListener implements View.OnClickListener {
    final UserAdapter owner;

    FollowClickListener(UserAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ToggleButton button = (ToggleButton) view;
        Api.followRequest().create().addParam("playerId", (String) button.getTag()).execute(CachePolicy.WEB_NO_CACHE, new FollowToggleCallback(this, button));
    }
}
