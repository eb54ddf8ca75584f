// Stand-in for the Android support library's SwipeRefreshLayout.OnRefreshListener under its
// obfuscated name (android.support.v4.widget.bn).
package android.support.v4.widget;

public interface bn {

	/** onRefresh */
	void a();
}
