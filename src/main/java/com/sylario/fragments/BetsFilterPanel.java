/*
 * Filter panel for BetsFragment: any radio change reloads the fragment, and a toggle click shows
 * or hides the panels of every tab at once.
 */
package com.sylario.fragments;

import android.view.View;
import android.widget.RadioGroup;

class BetsFilterPanel extends FilterPanel {
	final BetsFragment fragment;

	BetsFilterPanel(BetsFragment fragment, View toggleButton, View panel) {
		super(toggleButton, panel);

		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		fragment.reload();
	}

	@Override
	public void onClick(View v) {
		// View Visibility
		if (panel.isShown()) {
			// The choice follows this panel's own visibility, so all tabs end up matching it.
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
