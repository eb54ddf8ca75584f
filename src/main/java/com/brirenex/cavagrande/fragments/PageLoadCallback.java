package com.brirenex.cavagrande.fragments;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.RequestListener;
import com.brirenex.cavagrande.objects.ListItem;

class PageLoadCallback extends RequestListener {
	final PagedListFragment owner;
	final int index;

	PageLoadCallback(PagedListFragment owner2, int index2) {
		super();
		owner = owner2;
		index = index2;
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
		
		// A web result that follows cached data resets paging without clearing the list, so it
		// lands as the first page and replaces the cached rows.
		if(cachePolicy == CachePolicy.WEB){
			if(owner.dataSource == CachePolicy.CACHE){
				
				owner.reloadTab(false);
				
			}
			
		}
		owner.dataSource = cachePolicy;
		owner.onPageLoaded(index,result);
		
	}
}
