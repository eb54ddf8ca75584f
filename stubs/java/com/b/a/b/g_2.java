// Stand-in for Universal Image Loader's ImageLoader under its obfuscated name (com.b.a.b.g, spelt
// g_2 in this source), handing on to the served library's ImageLoader singleton, which the
// application initialises.
package com.b.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {

	private static final g_2 instance = new g_2();

	/** getInstance */
	public static g_2 a() {
		return instance;
	}

	/** displayImage */
	public void a(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}

	/** displayImage */
	public void a(String uri, ImageAware imageAware) {
		ImageLoader.getInstance().displayImage(uri, imageAware);
	}

	/** displayImage */
	public void a(String uri, ImageAware imageAware, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, imageAware, listener);
	}

	/** loadImageSync */
	public Bitmap a(String uri, ImageSize targetSize) {
		return ImageLoader.getInstance().loadImageSync(uri, targetSize);
	}
}
