// Stand-in for NineOldAndroids' Animator.AnimatorListener under its obfuscated name (com.a.a.b,
// spelt b_2 in this source).
package com.a.a;

public interface b_2 {

	/** onAnimationStart */
	void a(a_2 animation);

	/** onAnimationEnd */
	void b(a_2 animation);

	/** onAnimationCancel */
	void c(a_2 animation);

	/** onAnimationRepeat */
	void d(a_2 animation);
}
