// Stand-in for the Android support library's AppCompatActivity
// (android.support.v7.app.AppCompatActivity): a FragmentActivity that hands on to the platform
// action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

	/** null when the window has no action bar */
	public ActionBar getSupportActionBar() {
		android.app.ActionBar bar = getActionBar();
		// Each call wraps the platform bar in a new object, while AppCompat returns its own bar
		// instance.
		return bar == null ? null : new ActionBar(bar);
	}

	public void supportInvalidateOptionsMenu() {
		invalidateOptionsMenu();
	}
}
