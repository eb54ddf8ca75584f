package com.brirenex.cavagrande.fragments;

import android.widget.AbsListView;

/**
 * Passed into PauseOnScrollListener when useImageLoader is set. It offers each scroll to checkLoadMore and
 * records whether the list is flinging.
 */
class OffsetScrollListener implements AbsListView.OnScrollListener
{
	final PagedListFragment owner;
	final int index;

	OffsetScrollListener(PagedListFragment pagedListFragment, int index) {
		owner = pagedListFragment;
		this.index=index;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		owner.checkLoadMore(index, view, firstVisibleItem, visibleItemCount,
				totalItemCount);

	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		
		owner.scrollingFast= scrollState==AbsListView.OnScrollListener.SCROLL_STATE_FLING;
		
		
	}
}
