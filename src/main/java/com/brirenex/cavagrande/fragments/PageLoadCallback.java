package com.brirenex.cavagrande.fragments;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.RequestListener;
import com.brirenex.cavagrande.objects.ListItem;

class PageLoadCallback extends RequestListener {
	final PagedListFragment owner;
	final int index;
	/**
	 * Set once this request's cached page has been delivered; its web result then follows.
	 */
	boolean cachedDelivered;

	PageLoadCallback(PagedListFragment owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}
	
	/**
	 * The loading indicator appears only for web fetches, but every source marks the tab as in
	 * flight.
	 */
	@Override
	public void onStart(CachePolicy cachePolicy){
		if(cachePolicy==CachePolicy.WEB){
			owner.markLoading(index);
		}
		
		owner.loadingFlags[index] = true;
	}
	
	@Override
	public void onSuccess(Object result){
		
		deliverItems((ListItem[]) result);
	}

	public void deliverItems(ListItem[]result) {
		
		// A web result that follows this request's cached page resets its tab's paging without
		// clearing the list, so it lands as the first page and replaces the cached rows, whichever
		// tab is selected by then.
		if(cachePolicy == CachePolicy.WEB){
			if(cachedDelivered){
				
				owner.resetTab(index, false);
				
			}
			
		}
		cachedDelivered = cachePolicy == CachePolicy.CACHE;
		owner.dataSource = cachePolicy;
		owner.onPageLoaded(index,result);
		
	}
}
