// Stand-in for the Android support library's FragmentActivity under its obfuscated name
// (android.support.v4.app.p): a platform Activity whose support fragment manager wraps the
// platform's.
package android.support.v4.app;

import android.app.Activity;

public class p extends Activity {

	private FragmentManager fragmentManager;

	/** getSupportFragmentManager */
	public FragmentManager f() {
		if (fragmentManager == null) {
			fragmentManager = new FragmentManager(getFragmentManager());
		}
		return fragmentManager;
	}

	public FragmentManager getSupportFragmentManager() {
		return f();
	}
}
