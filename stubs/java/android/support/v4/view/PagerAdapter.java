// Stand-in for the Android support library's PagerAdapter (android.support.v4.view.PagerAdapter):
// supplies the pages that ViewPager shows.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	public static final int POSITION_UNCHANGED = -1;
	public static final int POSITION_NONE = -2;

	public abstract int getCount();

	/** Creates the page at position, adds its view to container and returns the key object. */
	public abstract Object instantiateItem(ViewGroup container, int position);

	/**
	 * These are abstract here; in the support library, instantiateItem and destroyItem have
	 * defaults that throw UnsupportedOperationException unless overridden.
	 */
	public abstract void destroyItem(ViewGroup container, int position, Object object);

	public abstract boolean isViewFromObject(View view, Object object);

	public int getItemPosition(Object object) {
		return POSITION_UNCHANGED;
	}

	public CharSequence getPageTitle(int position) {
		return null;
	}

	/** Tells the adapter which page is now the current one. */
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
	}

	/** Called after a round of instantiateItem/destroyItem calls. */
	public void finishUpdate(ViewGroup container) {
	}
}
