// Stand-in for NineOldAndroids' ValueAnimator.AnimatorUpdateListener under its obfuscated name
// (com.a.a.au).
package com.a.a;

public interface au {

	/** onAnimationUpdate */
	void a(an animation);
}
