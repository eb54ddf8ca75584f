// Stand-in for Universal Image Loader's ImageSize under its obfuscated name (com.b.a.b.a.f): the
// served library's class.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f extends ImageSize {

	public f(int width, int height) {
		super(width, height);
	}
}
