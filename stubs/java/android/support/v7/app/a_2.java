// Stand-in for the Android support library's v7 ActionBar under its obfuscated name
// (android.support.v7.app.a, spelt a_2 in this source), wrapping the platform's ActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a_2 {

	private final ActionBar bar;

	a_2(ActionBar bar) {
		this.bar = bar;
	}

	/** setBackgroundDrawable */
	public void a(Drawable background) {
		bar.setBackgroundDrawable(background);
	}

	/** setTitle */
	public void a(CharSequence title) {
		bar.setTitle(title);
	}
}
