// Stand-in for the Android support library's PagerAdapter under its obfuscated name
// (android.support.v4.view.bo): the obfuscated members, bridged to PagerAdapter's.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class bo extends PagerAdapter {

	/** getCount */
	public abstract int b();

	/** isViewFromObject */
	public abstract boolean a(View view, Object object);

	/** instantiateItem */
	public abstract Object a(ViewGroup container, int position);

	/** destroyItem */
	public abstract void a(ViewGroup container, int position, Object object);

	/** getItemPosition: -1 unchanged, -2 none */
	public int a(Object object) {
		return -1;
	}

	/** getPageTitle */
	public CharSequence c(int position) {
		return null;
	}

	@Override
	public final int getCount() {
		return b();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return a(view, object);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		return a(container, position);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		a(container, position, object);
	}
}
