// Stand-in for the Android support library's FragmentTransaction under its real name; the same
// class as ai.
package android.support.v4.app;

public class FragmentTransaction extends ai {

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		super(transaction);
	}
}
