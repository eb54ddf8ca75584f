/*
 * Base for the per-tab filter panels. It wires six radio groups and a toggle button from the given
 * views, and reads each group's checked button tag as a string filter value. Subclasses decide
 * what a selection change does.
 */
package com.sylario.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.sylario.R;

public abstract class FilterPanel implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	final View toggleButton;
	final LinearLayout panel;
	final RadioGroup originGroup;
	final RadioGroup whoGroup;
	final RadioGroup stateGroup;
	final RadioGroup matchGroup;
	final RadioGroup quoteGroup;
	final RadioGroup mostGroup;

	/**
	 * The panel view must hold all six groups; a missing one makes findViewById return null and
	 * the next call throw.
	 */
	public FilterPanel(View toggleButton, View panel) {
		this.toggleButton = toggleButton;
		this.panel = (LinearLayout) panel;

		this.originGroup = (RadioGroup) panel.findViewById(R.id.origin_grp);
		// Each group is set to its "all" button before its listener is attached, so building the
		// panel starts no reload.
		this.originGroup.check(R.id.originall_btn);
		this.originGroup.setOnCheckedChangeListener(this);

		this.whoGroup = (RadioGroup) panel.findViewById(R.id.who_grp);
		this.whoGroup.check(R.id.whoall_btn);
		this.whoGroup.setOnCheckedChangeListener(this);

		this.stateGroup = (RadioGroup) panel.findViewById(R.id.state_grp);
		this.stateGroup.check(R.id.stateall_btn);
		this.stateGroup.setOnCheckedChangeListener(this);

		this.matchGroup = (RadioGroup) panel.findViewById(R.id.match_grp);
		this.matchGroup.check(R.id.matchall_btn);
		this.matchGroup.setOnCheckedChangeListener(this);

		this.quoteGroup = (RadioGroup) panel.findViewById(R.id.quote_grp);
		this.quoteGroup.check(R.id.quoteall_btn);
		this.quoteGroup.setOnCheckedChangeListener(this);

		this.mostGroup = (RadioGroup) panel.findViewById(R.id.most_grp);
		this.mostGroup.check(R.id.mostall_btn);
		this.mostGroup.setOnCheckedChangeListener(this);

		this.toggleButton.setOnClickListener(this);
	}

	/**
	 * Reads the checked button's tag. When no button is checked the id is -1 and findViewById
	 * returns null; that, or a null tag, is caught and gives "all".
	 */
	public String getOrigin() {
		try {
			View button = originGroup.findViewById(originGroup.getCheckedRadioButtonId());
			return button.getTag().toString();
		} catch (Exception e) {
			return "all";
		}
	}

	/**
	 * Same lookup and "all" fallback as getOrigin, for the who group.
	 */
	public String getWho() {
		try {
			View button = whoGroup.findViewById(whoGroup.getCheckedRadioButtonId());
			return button.getTag().toString();
		} catch (Exception e) {
			return "all";
		}
	}

	public String getState() {
		try {
			View button = stateGroup.findViewById(stateGroup.getCheckedRadioButtonId());
			return button.getTag().toString();
		} catch (Exception e) {
			return "all";
		}
	}

	public String getMatch() {
		try {
			View button = matchGroup.findViewById(matchGroup.getCheckedRadioButtonId());
			return button.getTag().toString();
		} catch (Exception e) {
			return "all";
		}
	}

	public String getQuote() {
		try {
			View button = quoteGroup.findViewById(quoteGroup.getCheckedRadioButtonId());
			return button.getTag().toString();
		} catch (Exception e) {
			return "all";
		}
	}

	/**
	 * The value is passed with the state string to setStateOrder in BetsFragment.
	 */
	public String getMost() {
		try {
			View button = mostGroup.findViewById(mostGroup.getCheckedRadioButtonId());
			return button.getTag().toString();
		} catch (Exception e) {
			return "all";
		}
	}

	/**
	 * isShown is false when any ancestor is hidden too, so a click then makes the panel visible.
	 */
	@Override
	public void onClick(View v) {
		// View Visibility
		if (panel.isShown()) {
			panel.setVisibility(View.GONE);
			toggleButton.setSelected(false);
		} else {
			panel.setVisibility(View.VISIBLE);
			toggleButton.setSelected(true);
		}
	}
}
