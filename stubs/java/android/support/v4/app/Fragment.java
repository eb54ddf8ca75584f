// Stand-in for the Android support library's Fragment (android.support.v4.app.Fragment): the
// platform's android.app.Fragment under the support library's name, with the platform's lifecycle
// callbacks and accessors.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
