// Stand-in for the Android support library's FragmentActivity
// (android.support.v4.app.FragmentActivity): a platform Activity whose support fragment manager
// wraps the platform's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

	private FragmentManager fragmentManager;

	public FragmentManager getSupportFragmentManager() {
		if (fragmentManager == null) {
			fragmentManager = new FragmentManager(getFragmentManager());
		}
		return fragmentManager;
	}
}
