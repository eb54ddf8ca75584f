// Stand-in for the Android support library's ViewCompat under its obfuscated name
// (android.support.v4.view.cc), handing on to the platform.
package android.support.v4.view;

import android.view.View;

public class cc {

	/** postInvalidateOnAnimation */
	public static void d(View view) {
		view.postInvalidateOnAnimation();
	}
}
