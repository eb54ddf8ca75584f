/*
 * Reads the bid string extra from the launching intent and shows the fragment that
 * Navigator.createBetFragment builds for it.
 */
package com.sylario;

import android.os.Bundle;

/**
 * One bet with its comments, for the "bid" extra.
 */
public class BetActivity extends NavigationActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);
		showFragment(Navigator.createBetFragment(getIntent().getStringExtra("bid")));
	}
}
