// Stand-in for the Android support library's ViewCompat (android.support.v4.view.ViewCompat),
// handing on to the platform.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

	public static void postInvalidateOnAnimation(View view) {
		view.postInvalidateOnAnimation();
	}
}
