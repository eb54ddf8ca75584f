// Stand-in for the Android support library's Fragment (android.support.v4.app.Fragment), over the
// platform's android.app.Fragment. The library's obfuscated lifecycle callbacks and accessors are
// bridged to the platform's.
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

	/** onActivityCreated */
	public void d(Bundle savedInstanceState) {
	}

	/** onResume */
	public void b() {
	}

	/** onPause */
	public void c() {
	}

	/** onDestroyView */
	public void e() {
	}

	/** onDestroy */
	public void f() {
	}

	/** onHiddenChanged */
	public void b(boolean hidden) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		b();
	}

	@Override
	public void onPause() {
		super.onPause();
		c();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		e();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		f();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		b(hidden);
	}

	/** getArguments */
	public Bundle h() {
		return getArguments();
	}

	/** setArguments */
	public void g(Bundle args) {
		setArguments(args);
	}

	/** getActivity */
	public p i() {
		return (p) getActivity();
	}

	/** getResources */
	public Resources j() {
		return getResources();
	}

	/** getString */
	public String a(int resId) {
		return getString(resId);
	}

	/** setHasOptionsMenu */
	public void d(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	/** startActivity */
	public void a(Intent intent) {
		startActivity(intent);
	}
}
