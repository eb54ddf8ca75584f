// Stand-in for the Android support library's FragmentPagerAdapter
// (android.support.v4.app.FragmentPagerAdapter): each page is a fragment added to the pager,
// detached when its page is dropped and attached again when it comes back.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

	private final FragmentManager manager;
	private FragmentTransaction transaction;
	private Fragment primary;

	public FragmentPagerAdapter(FragmentManager manager) {
		this.manager = manager;
	}

	public abstract Fragment getItem(int position);

	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (transaction == null) {
			transaction = manager.beginTransaction();
		}
		String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
		Fragment fragment = manager.findFragmentByTag(tag);
		if (fragment != null) {
			transaction.transaction.attach(fragment);
		} else {
			fragment = getItem(position);
			transaction.add(container.getId(), fragment, tag);
		}
		if (fragment != primary) {
			// This stub clears only menu visibility. The support library's adapter also sets the
			// user-visible hint to false here and to true for the primary item, which this stub
			// never does.
			fragment.setMenuVisibility(false);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (transaction == null) {
			transaction = manager.beginTransaction();
		}
		transaction.transaction.detach((Fragment) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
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
