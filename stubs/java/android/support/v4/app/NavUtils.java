// Stand-in for the Android support library's NavUtils (android.support.v4.app.NavUtils), handing
// on to the platform's up navigation.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class NavUtils {

	/** Goes to the parent activity named in the manifest, else leaves. */
	public static void navigateUpFromSameTask(Activity activity) {
		Intent up = activity.getParentActivityIntent();
		if (up != null) {
			activity.navigateUpTo(up);
		} else {
			// With no parent activity this stub finishes; the support library throws
			// IllegalArgumentException.
			activity.finish();
		}
	}
}
