/*
 * After a layout pass, simulates a click on lastImg and then unregisters itself so that later
 * layouts do not repeat the click.
 */
package com.sylario;

import android.os.Build;
import android.view.ViewTreeObserver;

class FirstLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	final BetsActivity activity;
	
	FirstLayoutListener(BetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout()
	{
		activity.lastImg.performClick();

		// removeOnGlobalLayoutListener exists only from Jelly Bean on, so older versions need the
		// other method name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			activity.lastImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		else
			activity.lastImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);	// deprecated in API 16+
	}
}
