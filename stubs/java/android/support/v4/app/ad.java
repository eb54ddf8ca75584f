// Stand-in for the Android support library's FragmentPagerAdapter under its obfuscated name
// (android.support.v4.app.ad): each page is a fragment added to the pager, detached when its page
// is dropped and attached again when it comes back.
package android.support.v4.app;

import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;

public abstract class ad extends bo {

	private final FragmentManager manager;
	private FragmentTransaction transaction;
	private Fragment primary;

	public ad(FragmentManager manager) {
		this.manager = manager;
	}

	/** getItem */
	public abstract Fragment a(int position);

	/** getItemId */
	public long b(int position) {
		return position;
	}

	@Override
	public Object a(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = manager.beginTransaction();
		}
		String tag = "android:switcher:" + container.getId() + ":" + b(position);
		Fragment fragment = manager.findFragmentByTag(tag);
		if (fragment != null) {
			transaction.transaction.attach(fragment);
		} else {
			fragment = a(position);
			transaction.add(container.getId(), fragment, tag);
		}
		if (fragment != primary) {
			fragment.setMenuVisibility(false);
		}
		return fragment;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = manager.beginTransaction();
		}
		transaction.transaction.detach((Fragment) object);
	}

	@Override
	public boolean a(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (object != primary) {
			if (primary != null) {
				primary.setMenuVisibility(false);
			}
			primary = (Fragment) object;
			if (primary != null) {
				primary.setMenuVisibility(true);
			}
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			transaction.transaction.commitAllowingStateLoss();
			transaction = null;
			manager.manager.executePendingTransactions();
		}
	}
}
