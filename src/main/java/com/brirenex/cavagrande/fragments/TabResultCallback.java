/*
 * Delivers a ServiceRequest's successful result to the fragment's deliverResult, tagged with the
 * tab that was selected when load sent the request.
 */
package com.brirenex.cavagrande.fragments;

import com.brirenex.cavagrande.util.RequestListener;

class TabResultCallback extends RequestListener {
	final TabbedFragment owner;
	final int tab;

	TabResultCallback(TabbedFragment tabbedFragment, int tab) {
		owner = tabbedFragment;
		this.tab = tab;
	}

	@Override
	public void onSuccess(Object result) {
		owner.deliverResult(result, tab);
	}
}
