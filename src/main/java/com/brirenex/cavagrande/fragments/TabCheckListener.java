/*
 * Passes the id of the newly checked radio button to the fragment's selectTab, which maps the id
 * to a tab index.
 */
package com.brirenex.cavagrande.fragments;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabbedFragment owner;

	TabCheckListener(TabbedFragment tabbedFragment) {
		owner = tabbedFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.selectTab(checkedId);
	}
}
