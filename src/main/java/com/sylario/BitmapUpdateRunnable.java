/*
 * When run, copies the static BetsActivity.background bitmap into the activity's background image
 * view.
 */
package com.sylario;

class BitmapUpdateRunnable implements Runnable
{
	final BetsActivity activity;
	
	BitmapUpdateRunnable(BetsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.backgroundImg.setImageBitmap(BetsActivity.background);
	}
}
