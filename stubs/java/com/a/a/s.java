// Stand-in for NineOldAndroids' ObjectAnimator under its obfuscated name (com.a.a.s), wrapping an
// android.animation.ObjectAnimator.
package com.a.a;

import android.animation.ObjectAnimator;

public class s extends an {

	s(ObjectAnimator animator) {
		super(animator);
	}

	/** ofFloat */
	public static s a(Object target, String propertyName, float... values) {
		return new s(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	/** setDuration */
	public s b(long duration) {
		animator.setDuration(duration);
		return this;
	}
}
