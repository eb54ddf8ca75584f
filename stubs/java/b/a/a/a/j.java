// Stand-in for PhotoView's PhotoViewAttacher.OnMatrixChangedListener under its obfuscated name
// (b.a.a.a.j): the served PhotoView 1.2.4 listener, with its callback under the obfuscated name.
package b.a.a.a;

import android.graphics.RectF;

import uk.co.senab.photoview.PhotoViewAttacher;

public interface j extends PhotoViewAttacher.OnMatrixChangedListener {

	/** onMatrixChanged: the displayed image's rectangle */
	void a(RectF rect);

	@Override
	default void onMatrixChanged(RectF rect) {
		a(rect);
	}
}
