// Stand-in for NineOldAndroids' ValueAnimator under its obfuscated name (com.a.a.an), wrapping an
// android.animation.ValueAnimator.
package com.a.a;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class an extends a_2 {

	an(ValueAnimator animator) {
		super(animator);
	}

	/** ofInt */
	public static an b(int... values) {
		return new an(ValueAnimator.ofInt(values));
	}

	/** setDuration */
	public an c(long duration) {
		animator.setDuration(duration);
		return this;
	}

	/** setInterpolator */
	public void a(Interpolator interpolator) {
		animator.setInterpolator(interpolator);
	}

	/** addUpdateListener: the listener gets this wrapper as its animation. */
	public void a(final au listener) {
		((ValueAnimator) animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				listener.a(an.this);
			}
		});
	}

	/** getAnimatedValue */
	public Object k() {
		return ((ValueAnimator) animator).getAnimatedValue();
	}
}
