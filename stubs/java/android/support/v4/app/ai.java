// Stand-in for the Android support library's FragmentTransaction under its obfuscated name
// (android.support.v4.app.ai), wrapping the platform's android.app.FragmentTransaction.
package android.support.v4.app;

public class ai {

	final android.app.FragmentTransaction transaction;

	ai(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** replace */
	public ai b(int containerViewId, Fragment fragment, String tag) {
		transaction.replace(containerViewId, fragment, tag);
		return this;
	}

	public ai add(int containerViewId, Fragment fragment, String tag) {
		transaction.add(containerViewId, fragment, tag);
		return this;
	}

	/** remove */
	public ai d(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	public ai hide(Fragment fragment) {
		transaction.hide(fragment);
		return this;
	}

	public ai show(Fragment fragment) {
		transaction.show(fragment);
		return this;
	}

	/** setTransition */
	public ai a(int transit) {
		transaction.setTransition(transit);
		return this;
	}

	/** addToBackStack */
	public ai a(String name) {
		transaction.addToBackStack(name);
		return this;
	}

	/** commit */
	public int a() {
		return transaction.commit();
	}

	public int commit() {
		return a();
	}
}
