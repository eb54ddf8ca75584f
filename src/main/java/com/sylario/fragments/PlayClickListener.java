/*
 * Opens the play screen through Navigator on any click.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class PlayClickListener implements View.OnClickListener {
	final UserBetsFragment fragment;

	PlayClickListener(UserBetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Navigator.openPlay();
	}
}
