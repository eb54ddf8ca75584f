/*
 * Passes the "bid" intent extra, which is null when absent, straight to Navigator to build the
 * partners fragment it shows.
 */
package com.sylario;

import android.os.Bundle;

/**
 * The bookmakers offering the bet in the "bid" extra.
 */
public class PartnersActivity extends NavigationActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);
		showFragment(Navigator.createPartnerFragment(getIntent().getStringExtra("bid")));
	}
}
