package com.sylario;

import android.view.View;

class SlideAnimatorListener implements com.a.a.b_2
{
	final BetTagClickListener parent;
	
	SlideAnimatorListener(BetTagClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void a(com.a.a.a_2 animation) {}

	@Override
	public void b(com.a.a.a_2 animation)
	{
		// In the b callback, playLay is hidden and backLay shown.
		parent.activity.playLay.setVisibility(View.INVISIBLE);
		parent.activity.backLay.setVisibility(View.VISIBLE);
		
		// A view may have only one parent, so backLay is removed before addView puts it last in
		// activityLay.
		if(parent.activity.backLay.getParent() != null)
			parent.activity.activityLay.removeView(parent.activity.backLay);		
		
		parent.activity.activityLay.addView(parent.activity.backLay);
	}
	
	@Override
	public void c(com.a.a.a_2 animation) {}
	@Override
	public void d(com.a.a.a_2 animation) {}
}
