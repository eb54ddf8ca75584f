package com.sylario.fragments;

import android.widget.FrameLayout;

/**
 * Both end callbacks clear hideAnimator, so it is null once the animation stops either way.
 */
class BannerHideListener implements com.a.a.b_2 {
	final PlayersFragment host;
	BannerHideListener(PlayersFragment host){this.host=host;}

	@Override
	public void a(com.a.a.a_2 animation) {}

	@Override
	public void b(com.a.a.a_2 animation) {
		((FrameLayout.LayoutParams)host.hideLayout.getLayoutParams()).topMargin=-host.hideLayout.getHeight();
		host.hideLayout.invalidate();
		// The guard keeps a repeated call from removing a view that is already detached.
		if (host.hideLayout.getParent()!=null)
			host.parentLayout.removeView(host.hideLayout);
		host.hideAnimator=null;
	}

	@Override
	public void c(com.a.a.a_2 animation) {
		host.hideAnimator=null;
	}

	@Override
	public void d(com.a.a.a_2 animation) {}

}
