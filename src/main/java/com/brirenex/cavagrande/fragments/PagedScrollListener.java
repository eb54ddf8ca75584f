/*
 * Forwards a tab list's scroll events to its PagedListFragment. Each scroll is checked for loading
 * that tab's next page, and each scroll-state change records whether the list is flinging.
 */
package com.brirenex.cavagrande.fragments;

import android.widget.AbsListView;

class PagedScrollListener implements AbsListView.OnScrollListener {
		final PagedListFragment owner;
		final int index;

		PagedScrollListener(PagedListFragment pagedListFragment, int index) {
			owner = pagedListFragment;
			this.index=index;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			owner.checkLoadMore(index, view, firstVisibleItem, visibleItemCount, totalItemCount);

		}

		@Override
		public void onScrollStateChanged(AbsListView listView, int scrollState) {
			
			owner.scrollingFast= scrollState==AbsListView.OnScrollListener.SCROLL_STATE_FLING;
			
		}
	}
