// Stand-in for the Android support library's FragmentActivity under its real name; the same class
// as p.
package android.support.v4.app;

public class FragmentActivity extends p {
}
