/*
 * Wraps an Android Dialog around a layout given by a subclass. show, reached through
 * DialogManager, stores the activity and listener, inflates the layout, builds an untitled dialog,
 * runs initViews and only then shows it. Afterwards confirm and the cancel callback pass the
 * outcome to the DialogListener, when one was given.
 */
package com.brirenex.cavagrande.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

/**
 * A dialog with its own layout. DialogManager shows it over the current activity; subclasses give
 * the layout and bind its views in initViews.
 */
public abstract class BaseDialog implements DialogInterface.OnCancelListener {

	/**
	 * The activity the dialog was shown over; kept after the dialog closes.
	 */
	public Activity activity;
	/**
	 * Set by show, so findView and close work only after show has run.
	 */
	Dialog dialog;
	View view;
	DialogListener listener;

	protected abstract int getLayoutId();

	/**
	 * Runs once the layout is inflated and activity is set, before the dialog shows.
	 */
	protected abstract void initViews();

	protected View findView(int id) {
		return view.findViewById(id);
	}

	void show(Activity activity, boolean cancelable, DialogListener listener) {
		this.activity = activity;
		this.listener = listener;
		view = activity.getLayoutInflater().inflate(getLayoutId(), null);
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		// Back or an outside tap reaches onCancel below; dismissing through close does not trigger
		// it.
		dialog.setOnCancelListener(this);
		// Runs after the content is set, so findView already finds the views.
		initViews();
		dialog.show();
	}

	public void onConfirm() {
		if (listener != null) {
			listener.onConfirm();
		}
	}

	/**
	 * Runs onConfirm, then closes the dialog.
	 */
	public void confirm() {
		onConfirm();
		close();
	}

	/**
	 * Closes the dialog without confirming.
	 */
	public void close() {
		dialog.dismiss();
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (listener != null) {
			listener.onCancel();
		}
	}
}
