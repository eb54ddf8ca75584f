// Stand-in for the Android support library's DrawerLayout.SimpleDrawerListener under its
// obfuscated name (android.support.v4.widget.t).
package android.support.v4.widget;

import android.view.View;

public abstract class t {

	/** onDrawerOpened */
	public void a(View drawerView) {
	}
}
