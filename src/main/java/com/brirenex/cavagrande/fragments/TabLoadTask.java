/*
 * Runs a TabbedFragment's loadInBackground off the main thread and hands the result to
 * deliverResult, along with the tab that was selected when the task was created. Finishing or
 * being cancelled clears the fragment's loadTask, so load can start another task.
 */
package com.brirenex.cavagrande.fragments;

import android.os.AsyncTask;

class TabLoadTask extends AsyncTask
{
	final TabbedFragment owner;
	int tab;

	TabLoadTask(TabbedFragment fragment) {
		owner = fragment;
		// The tab selected when load is called, read on the main thread.
		tab = owner.getSelectedTab();
	}

	protected void clearTask() {
		owner.loadTask = null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return owner.loadInBackground(params);
	}
	
	@Override
	protected void onCancelled(Object result)
	{
		clearTask();
		
	}

	@Override
	protected void onPostExecute(Object result) {
		clearTask();
		owner.deliverResult(result, tab);
		super.onPostExecute(result);
	}
}
