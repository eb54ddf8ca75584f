// Stand-in for the Android support library's IntentCompat (android.support.v4.content), handing
// on to the platform.
package android.support.v4.content;

import android.content.ComponentName;
import android.content.Intent;

public class IntentCompat {

	public static Intent makeRestartActivityTask(ComponentName mainActivity) {
		return Intent.makeRestartActivityTask(mainActivity);
	}
}
