// Stand-in for PhotoView's PhotoView under its obfuscated name (b.a.a.a.d): the served PhotoView
// 1.2.4 class (uk.co.senab.photoview).
package b.a.a.a;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

public class d extends PhotoView {

	public d(Context context) {
		super(context);
	}

	/** PhotoView takes the touches: a tap reaches the click listener through its view-tap callback. */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		setOnViewTapListener((view, x, y) -> listener.onClick(view));
	}
}
