// Stand-in for the Android support library's IntentCompat (android.support.v4.content), handing
// on to the platform.
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;

public class IntentCompat {

	/** makeRestartActivityTask */
	public static Intent b(ComponentName mainActivity) {
		return Intent.makeRestartActivityTask(mainActivity);
	}
}
