/*
 * Callback handed to DialogManager.show; BaseDialog calls onConfirm from confirm and onCancel from
 * its cancel listener.
 */
package com.brirenex.cavagrande.core;

/**
 * Hears how a BaseDialog ends: confirmed, or cancelled with the back key or a tap outside.
 */
public interface DialogListener {

	/**
	 * The dialog is gone either way; the result is not used.
	 */
	boolean onCancel();

	void onConfirm();
}
