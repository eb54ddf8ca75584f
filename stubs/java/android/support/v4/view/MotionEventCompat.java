// Stand-in for the Android support library's MotionEventCompat
// (android.support.v4.view.MotionEventCompat), handing on to the platform.
package android.support.v4.view;

import android.view.MotionEvent;

public class MotionEventCompat {

	public static int getActionMasked(MotionEvent event) {
		return event.getActionMasked();
	}
}
