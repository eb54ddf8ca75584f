/*
 * Click handler that closes the bet details only while backLay is visible; otherwise the click
 * does nothing.
 */
package com.sylario;

import android.view.View;

class PanelToggleListener implements android.view.View.OnClickListener
{ 
	final BetsActivity activity;
	
	PanelToggleListener(BetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.backLay.getVisibility() == View.VISIBLE)
			activity.closeDetails();
	}
}
