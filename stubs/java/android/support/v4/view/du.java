// Stand-in for the Android support library's ViewPager.OnPageChangeListener under its obfuscated
// name (android.support.v4.view.du).
package android.support.v4.view;

public interface du {

	/** onPageSelected */
	void a(int position);

	/** onPageScrolled */
	void a(int position, float positionOffset, int positionOffsetPixels);

	/** onPageScrollStateChanged: 0 idle, 1 dragging */
	void b(int state);
}
