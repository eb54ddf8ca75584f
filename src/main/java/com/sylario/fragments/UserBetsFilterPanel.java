package com.sylario.fragments;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Filter panel for UserBetsFragment. Any change reloads both the tabs and the profile header.
 */
class UserBetsFilterPanel extends FilterPanel {
	final UserBetsFragment fragment;

	UserBetsFilterPanel(UserBetsFragment fragment, View toggleButton, View panel) {
		super(toggleButton, panel);

		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		fragment.reload();
	}

	/**
	 * Toggles the panels of all tabs together, based on this one.
	 */
	@Override
	public void onClick(View v) {
		// View Visibility
		if (panel.isShown()) {
			for (int i = 0; i < fragment.getTabCount(); i++) {
				fragment.filterViews[i].panel.setVisibility(View.GONE);
			}
		} else {
			for (int i = 0; i < fragment.getTabCount(); i++) {
				fragment.filterViews[i].panel.setVisibility(View.VISIBLE);
			}
		}
	}

}
