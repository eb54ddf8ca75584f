// Stand-in for the Android support library's FragmentManager under its real name; the same class
// as u.
package android.support.v4.app;

public class FragmentManager extends u {

	FragmentManager(android.app.FragmentManager manager) {
		super(manager);
	}
}
