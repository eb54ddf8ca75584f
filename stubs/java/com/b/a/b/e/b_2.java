// Stand-in for Universal Image Loader's ImageViewAware under its obfuscated name
// (com.b.a.b.e.b, spelt b_2 in this source): the served library's class.
package com.b.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class b_2 extends ImageViewAware {

	public b_2(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}
}
