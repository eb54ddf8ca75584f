// Stand-in for the Android support library's FragmentTransaction
// (android.support.v4.app.FragmentTransaction), wrapping the platform's
// android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

	public static final int TRANSIT_FRAGMENT_CLOSE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;

	final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
		transaction.replace(containerViewId, fragment, tag);
		return this;
	}

	public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
		transaction.add(containerViewId, fragment, tag);
		return this;
	}

	public FragmentTransaction remove(Fragment fragment) {
		transaction.remove(fragment);
		return this;
	}

	public FragmentTransaction hide(Fragment fragment) {
		transaction.hide(fragment);
		return this;
	}

	public FragmentTransaction show(Fragment fragment) {
		transaction.show(fragment);
		return this;
	}

	public FragmentTransaction setTransition(int transit) {
		transaction.setTransition(transit);
		return this;
	}

	public FragmentTransaction addToBackStack(String name) {
		transaction.addToBackStack(name);
		return this;
	}

	/**
	 * This commits on the platform's transaction, so it runs under the platform fragment manager,
	 * unlike the support library, which has its own manager.
	 */
	public int commit() {
		return transaction.commit();
	}
}
