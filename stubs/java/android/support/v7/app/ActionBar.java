// Stand-in for the Android support library's v7 ActionBar (android.support.v7.app.ActionBar),
// wrapping the platform's ActionBar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void setBackgroundDrawable(Drawable background) {
		bar.setBackgroundDrawable(background);
	}

	public void setTitle(CharSequence title) {
		bar.setTitle(title);
	}
}
