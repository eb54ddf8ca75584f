// Stand-in for the Android support library's Fragment (android.support.v4.app.Fragment), over the
// platform's android.app.Fragment, whose lifecycle callbacks it keeps. The library's obfuscated
// accessors are bridged to the platform's.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

	/** getArguments */
	public Bundle h() {
		return getArguments();
	}

	/** setArguments */
	public void g(Bundle args) {
		setArguments(args);
	}

	/** getActivity */
	public p i() {
		return (p) getActivity();
	}

	/** getResources */
	public Resources j() {
		return getResources();
	}

	/** getString */
	public String a(int resId) {
		return getString(resId);
	}

	/** setHasOptionsMenu */
	public void d(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	/** startActivity */
	public void a(Intent intent) {
		startActivity(intent);
	}
}
