// Stand-in for NineOldAndroids' ViewHelper under its obfuscated name (com.a.c.a, spelt a_2 in this
// source), handing on to View's own properties.
package com.a.c;

import android.view.View;

public final class a_2 {

	/** getScaleX */
	public static float a(View view) {
		return view.getScaleX();
	}

	/** getTranslationX */
	public static float b(View view) {
		return view.getTranslationX();
	}

	/** getTranslationY */
	public static float c(View view) {
		return view.getTranslationY();
	}

	/** getY */
	public static float d(View view) {
		return view.getY();
	}

	/** setAlpha */
	public static void a(View view, float alpha) {
		view.setAlpha(alpha);
	}

	/** setScaleX */
	public static void b(View view, float scaleX) {
		view.setScaleX(scaleX);
	}

	/** setScaleY */
	public static void c(View view, float scaleY) {
		view.setScaleY(scaleY);
	}

	/** setTranslationX */
	public static void d(View view, float translationX) {
		view.setTranslationX(translationX);
	}

	/** setTranslationY */
	public static void e(View view, float translationY) {
		view.setTranslationY(translationY);
	}
}
