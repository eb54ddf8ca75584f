// Stand-in for the Android support library's FragmentManager under its obfuscated name
// (android.support.v4.app.u), wrapping the platform's android.app.FragmentManager.
package android.support.v4.app;

public class u {

	final android.app.FragmentManager manager;

	u(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	/** beginTransaction */
	public FragmentTransaction a() {
		return new FragmentTransaction(manager.beginTransaction());
	}

	public FragmentTransaction beginTransaction() {
		return a();
	}

	/** getBackStackEntryCount */
	public int d() {
		return manager.getBackStackEntryCount();
	}

	/** popBackStack, carried out later like the platform's */
	public void c() {
		manager.popBackStack();
	}

	/** findFragmentById */
	public Fragment a(int id) {
		return (Fragment) manager.findFragmentById(id);
	}

	public Fragment findFragmentByTag(String tag) {
		return (Fragment) manager.findFragmentByTag(tag);
	}
}
