// Stand-in for PhotoView's PhotoView under its obfuscated name (b.a.a.a.d): the served PhotoView
// 1.2.4 class (uk.co.senab.photoview).
package b.a.a.a;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

public class d extends PhotoView {

	public d(Context context) {
		super(context);
	}
}
