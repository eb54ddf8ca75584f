// Stand-in for the Android support library's MotionEventCompat under its obfuscated name
// (android.support.v4.view.ba), handing on to the platform.
package android.support.v4.view;

import android.view.MotionEvent;

public class ba {

	/** getActionMasked */
	public static int a(MotionEvent event) {
		return event.getActionMasked();
	}
}
