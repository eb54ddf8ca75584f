/*
 * Click handler that closes the bets activity by calling finish on it.
 */
package com.sylario;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener
{
	final BetsActivity activity;
	
	FinishClickListener(BetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
