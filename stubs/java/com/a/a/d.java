// Stand-in for NineOldAndroids' AnimatorSet under its obfuscated name (com.a.a.d), wrapping an
// android.animation.AnimatorSet.
package com.a.a;

import android.animation.AnimatorSet;

public class d extends a_2 {

	public d() {
		super(new AnimatorSet());
	}

	/** setDuration */
	public d b(long duration) {
		animator.setDuration(duration);
		return this;
	}

	/** play */
	public Builder a(a_2 animation) {
		return new Builder(((AnimatorSet) animator).play(animation.animator));
	}

	/** AnimatorSet.Builder */
	public static class Builder {

		private final AnimatorSet.Builder builder;

		Builder(AnimatorSet.Builder builder) {
			this.builder = builder;
		}

		/** with */
		public Builder a(a_2 animation) {
			builder.with(animation.animator);
			return this;
		}
	}
}
