package com.sylario;

class ResetAnimatorListener implements com.a.a.b_2
{
	final BetsActivity activity;
	
	ResetAnimatorListener(BetsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.a.a.a_2 animation) {}

	@Override
	public void b(com.a.a.a_2 animation) {
		// Once the b callback fires, the activity no longer holds this animator.
		activity.animator = null;
	}
	
	@Override
	public void c(com.a.a.a_2 animation) {}
	@Override
	public void d(com.a.a.a_2 animation) {}
}
