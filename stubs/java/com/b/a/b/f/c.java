// Stand-in for Universal Image Loader's PauseOnScrollListener under its obfuscated name
// (com.b.a.b.f.c): the served library's class, over the ImageLoader singleton that g_2 hands on
// to.
package com.b.a.b.f;

import android.widget.AbsListView;

import com.b.a.b.g_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class c extends PauseOnScrollListener {

	public c(g_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener customListener) {
		super(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling, customListener);
	}
}
