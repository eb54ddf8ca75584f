// Stand-in for the Android support library's FragmentManager
// (android.support.v4.app.FragmentManager), wrapping the platform's android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {

	final android.app.FragmentManager manager;

	FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(manager.beginTransaction());
	}

	public int getBackStackEntryCount() {
		return manager.getBackStackEntryCount();
	}

	/** Carried out later, like the platform's. */
	public void popBackStack() {
		manager.popBackStack();
	}

	public Fragment findFragmentById(int id) {
		return (Fragment) manager.findFragmentById(id);
	}

	public Fragment findFragmentByTag(String tag) {
		return (Fragment) manager.findFragmentByTag(tag);
	}
}
