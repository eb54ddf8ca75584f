/*
 * Runs owner.loadItems for one tab on a background thread, with that tab's current page number and
 * page size turned into strings and any execute() params passed on. Back on the main thread it
 * clears owner.pageLoadTask and hands the result to onPageLoaded; a cancelled task only clears the
 * field.
 */
package com.brirenex.cavagrande.fragments;

import android.os.AsyncTask;

import com.brirenex.cavagrande.objects.ListItem;

/**
 * Loads one page of a tab through loadItems off the main thread, for fragments that build no
 * request. It clears the owner's pageLoadTask on finish or cancel.
 */
class PageLoadTask extends AsyncTask<String, Void, ListItem[]>
{
	final PagedListFragment owner;
	final int tab;

	PageLoadTask(PagedListFragment owner, int tab) {
		this.owner = owner;
		this.tab = tab;
	}

	@Override
	protected ListItem[] doInBackground(String... params) {
		return owner.loadItems(tab, "" + owner.pageNumbers[tab], "" + owner.pageSizes[tab], params);
	}

	@Override
	protected void onCancelled(ListItem[] items) {
		owner.pageLoadTask = null;
	}

	@Override
	protected void onPostExecute(ListItem[] items) {
		owner.pageLoadTask = null;
		owner.onPageLoaded(tab, items);
	}
}
