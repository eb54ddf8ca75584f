/*
 * Handles the answer to the new-version check. When the answer is true, every StateListener is
 * told through onUpdate and UpdateActivity is started in a new task.
 */
package com.sylario;

import android.content.Intent;

import com.brirenex.cavagrande.UpdateActivity;
import com.brirenex.cavagrande.util.RequestListener;

class UpdateCheckCallback extends RequestListener
{
	final ConnectionStateListener listener;
	
	UpdateCheckCallback(ConnectionStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object object) {
		onUpdateChecked((Boolean)object);
	}
	
	public void onUpdateChecked(Boolean result)
	{
		// A null answer, from a failed parse, is treated like false, and nothing happens.
		if (result == null || !result)
			return;

		for(StateListener state : Base.listeners)
			state.onUpdate();
		
		// The application held by the listener supplies the Context for the Intent.
		Intent intent = new Intent(listener.app, UpdateActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		listener.app.startActivity(intent);
	}
}
