/*
 * Sends a follow request for the player id held in the clicked toggle's tag, without cache.
 */
package com.sylario.fragments;

import android.view.View;
import android.widget.ToggleButton;

import com.sylario.Api;
import com.brirenex.cavagrande.util.CachePolicy;

class FollowClickListener implements View.OnClickListener {
	final UserBetsFragment fragment;

	FollowClickListener(UserBetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ToggleButton button = (ToggleButton) v;
		// The button goes to the listener so a failed request can undo the toggle.
		Api.followRequest().withSession().addParam("playerId", (String) button.getTag()).execute(CachePolicy.WEB_NO_CACHE, new FollowRequestListener(this, button));
	}
}
