// Stand-in for the Android support library's AppCompatActivity under its obfuscated name
// (android.support.v7.app.e): a FragmentActivity that hands on to the platform action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class e extends FragmentActivity {

	/** getSupportActionBar: null when the window has no action bar */
	public a_2 g() {
		ActionBar bar = getActionBar();
		return bar == null ? null : new a_2(bar);
	}

	/** supportInvalidateOptionsMenu */
	public void d() {
		invalidateOptionsMenu();
	}
}
