// Stand-in for NineOldAndroids' Animator under its obfuscated name (com.a.a.a, spelt a_2 in this
// source), wrapping an android.animation.Animator.
package com.a.a;

import android.animation.Animator;

public abstract class a_2 {

	final Animator animator;

	a_2(Animator animator) {
		this.animator = animator;
	}

	/** addListener: the listener gets this wrapper as its animation. */
	public void a(final b_2 listener) {
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(a_2.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(a_2.this);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(a_2.this);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				listener.d(a_2.this);
			}
		});
	}

	/** start */
	public void a() {
		animator.start();
	}

	/** cancel */
	public void b() {
		animator.cancel();
	}

	/** isRunning */
	public boolean c() {
		return animator.isRunning();
	}
}
