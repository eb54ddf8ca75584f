/*
 * Loads paged rows for one or more tabbed lists and keeps each tab's paging state in parallel
 * arrays indexed by tab. onAttach sizes and fills those arrays once, and onActivityCreated then
 * wires each tab's header, footer, adapter and scroll listener and starts the first load. Loads
 * start in checkAutoLoad, which is reached from scrolling near the end (checkLoadMore), a tab
 * switch, a reload or a pull-to-refresh. loadCurrentPage sends a ServiceRequest or falls back to a
 * PageLoadTask. Request results come back through onPageLoaded, which appends rows, advances the
 * page and marks the tab exhausted when a page comes back short.
 */
package com.brirenex.cavagrande.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.TypedArrayAdapter;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpRequests;
import com.brirenex.cavagrande.objects.ListItem;

import java.util.ArrayList;

public abstract class PagedListFragment extends TabbedFragment {

	/**
	 * The next page to request: a page index starting at getStartPage() when isOffsetBased() is
	 * true, otherwise a row offset.
	 */
	public int[] pageNumbers;
	/**
	 * The number of rows to request in the tab's next load; a value of 0 makes onPageLoaded ignore
	 * results for that tab.
	 */
	public int[] pageSizes;
	/**
	 * Set while a request for the tab is in flight, so loadCurrentPage does not send a second one.
	 */
	public boolean[] loadingFlags;
	/**
	 * Set once a page comes back shorter than requested, or as null. checkAutoLoad then stops
	 * loading the tab until resetTab clears the flag.
	 */
	public boolean[] exhaustedFlags;
	// 0 idle, 1 no content, 2 no more content, -1 offline, -5 back online
	public int[] loadStates;
	public View[] footerViews;
	public View[] headerViews;
	public View[] listViews;
	public ArrayList<ArrayList> itemLists;
	public ArrayList<BaseArrayAdapter> adapters;
	PageLoadTask pageLoadTask;
	public int scrollState;
	/**
	 * Holds the last online state seen for each tab, so checkAutoLoad calls enableAutoLoad or
	 * disableAutoLoad only when that state flips.
	 */
	boolean[] autoLoadEnabled;
	private boolean useImageLoader = false;
	public CachePolicy dataSource;
	private boolean paused;
	private boolean detached;
	/**
	 * Set in onActivityCreated. Until then checkAutoLoad does nothing, because the adapters and
	 * status views are not built yet.
	 */
	private boolean initialized;
	boolean scrollingFast;
	/**
	 * Guards onAttach, so attaching again keeps the existing paging state and item lists.
	 */
	boolean attached=false;

	public PagedListFragment() {
		super();
		itemLists= new ArrayList();
		adapters= new ArrayList();
		paused = false;
		detached = false;
		dataSource = CachePolicy.CACHE_OR_WEB;
		initialized = false;
	}

	protected abstract void showError(int tab);

	public void markLoading(int listIndex) {

		// Does not show "loading" while the tab shows the offline message (state -1), so that
		// message stays visible.
		if (!paused && !detached) {
			if (loadStates[listIndex] != -1) {
				showLoading(listIndex);
			}
		}
	}

	public void markNoContent(int listIndex) {
		if (!paused && !detached) {
			showNoContent(listIndex);
			loadStates[listIndex] = 1;
		}
	}

	public void markNoMoreContent(int listIndex) {

		if (!paused && !detached) {
			showNoMoreContent(listIndex);
			loadStates[listIndex] = 2;
		}
	}

	public void disableAutoLoad(int tab) {

		autoLoadEnabled[tab] = false;
		if(!paused && !detached){
			onDisableAutoLoad(tab);
			showNoConnection(tab);
			loadStates[tab] = -1;
		}
		
	}
	
	public void enableAutoLoad(int tab){
		autoLoadEnabled[tab] = true;
		if(!paused && !detached){
			onEnableAutoLoad(tab);
			hideStatus(tab);
			loadStates[tab] = -5;
		}
	}
	
	/**
	 * Re-shows the status the tab last had. States 1 and 2 repeat their messages, state 0 shows
	 * the error text, and the offline states -1 and -5 show nothing new.
	 */
	public void restoreStatus(int listIndex){
		if(!paused && !detached){
			if (loadStates[listIndex] > 0) {
				switch (loadStates[listIndex]) {
				case 1:
					markNoContent(listIndex);
					break;

				case 2:
					markNoMoreContent(listIndex);
					break;

				default:
					break;
				}

			} else if (loadStates[listIndex] == 0) {
				showError(listIndex);
			}
		}
	}

	@Override
	public void reload() {

		// Every tab is cleared and reset, but checkAutoLoad loads only the selected tab; the other
		// tabs load when they are selected, through selectTab.
		for (int i = 0; i < getTabCount(); i++) {
			resetTab(i, true);
			adapters.get(i).initAnimatedPositions();
		}
		checkAutoLoad();

	}

	protected void onRefreshStart() {
		
	}

	public void loadCurrentPage() {

		int tab = getSelectedTab();
		// The page number and page size are passed as strings in the id and idType slots.
		ServiceRequest request = createTabRequest(tab, "" + pageNumbers[tab],
				"" + pageSizes[tab], new String[0]);
		
		if (request != null) {
			if (!loadingFlags[tab]) {
					
				// An exhausted tab sends no request. Its page size becomes 0, so onPageLoaded
				// ignores any late result.
				if(exhaustedFlags[tab])
				{
					pageSizes[tab]=0;
				}
				else
				{
				loadingFlags[tab] = true;
				request.execute(new PageLoadCallback(this,tab));
				}
				
			}
			
		} else {

			// Only one PageLoadTask runs at a time; cancelRefresh clears the reference so another
			// can start.
			if (pageLoadTask == null) {
				pageLoadTask = new PageLoadTask(this,getSelectedTab());
				
				pageLoadTask.execute(new String[0]);
			}
		}

	}

	public int getTabCount() {
		return 1;
	}

	protected abstract int computeNextOffset(ListItem[] itemList,
			boolean resetAdapter, int itemCount);

	protected BaseArrayAdapter createAdapter(ArrayList itemList) {
		return new TypedArrayAdapter(itemList);
	}

	protected ServiceRequest createTabRequest(int index, String id,
			String idType, String... extra) {

		return null;
	}

	protected ListItem transformItem(ListItem item, int viewType, int tab) {

		return item;
	}

	protected void checkLoadMore(int tab, AbsListView view,
			int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		
		
		if(!detached){
			
		// More rows are requested only while the list is at rest, that is, while scrollState is
		// idle.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			int firstIndex = getHeaderCount(tab);

			// Loads more when the end is within one screen's worth of rows and the list already
			// holds at least a full page. Example: firstVisibleItem 5, visibleItemCount 8,
			// totalItemCount 21, no headers and page size 20 give 8*2+5 = 21 >= 21 and 21 >= 20,
			// so checkAutoLoad runs.
			if (visibleItemCount * 2 + firstVisibleItem >= totalItemCount
					&& totalItemCount - firstIndex >= pageSizes[tab]) {
				checkAutoLoad();
			}
		}
		}
	}

	/**
	 * Returns the tab to its first page. With clearList false, the old rows stay on screen until
	 * the next first page arrives, and onPageLoaded replaces them then.
	 */
	protected void resetTab(int tab, boolean clearList) {
		cancelRefresh();
		if (clearList) {
			adapters.get(tab).clear();
			adapters.get(tab).notifyDataSetChanged();
		}
		pageNumbers[tab] = getStartPage();
		pageSizes[tab] = getPageSize();
		loadingFlags[tab] = false;
		exhaustedFlags[tab] = false;

		if (clearList) {
			markLoading(tab);
		}
		
		
	}
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		if(!attached){
			attached = true;
			// initState sizes the paging arrays by getTabCount(); initViews, the header and footer
			// arrays and the item lists below use the same count.
			initState();
			initViews(getTabCount());
			headerViews = new View[getTabCount()];
			footerViews = new View[getTabCount()];
			initStatusViews();
			for (int i = 0; i < getTabCount(); i++) {

				// One backing list per tab. createAdapterForTab hands it to that tab's adapter,
				// and onPageLoaded appends to it.
				itemLists.add(new ArrayList());

			}
		}
		
	}

	protected abstract void setSelector(Drawable selector, int listIndex);

	protected abstract void addHeader(View headerView, int listIndex);

	@Override
	protected void setupViews(ViewGroup contentView) {
		for (int i = 0; i < getTabCount(); i++) {
			bindListView(contentView, i);			
		}		
	}
	
	protected abstract void bindListView(ViewGroup contentView, int listIndex);
	
	protected abstract void setScrollListener(AbsListView.OnScrollListener scrollListener, int listIndex);
	
	protected abstract void setAdapter(BaseArrayAdapter adapter, int listIndex);

	public boolean isOffsetBased() {
		return true;
	}

	/**
	 * Applies one loaded page to a tab. onItemsLoaded runs for every result, but the rest runs
	 * only when the page size is non-zero and the tab is not exhausted. Otherwise the result is
	 * returned unapplied and loadingFlags is left unchanged.
	 */
	protected ListItem[] onPageLoaded(int tab, ListItem[] items) {

		items = onItemsLoaded(tab, items, pageNumbers[tab] == getStartPage());

			if (pageSizes[tab] != 0 && !exhaustedFlags[tab]) {
				if (items != null) {
					onLoadStart(tab);

					// A result shorter than the page size ends paging. Example with page size 20:
					// 20 rows keep the tab open, 7 rows on any page show "no more content", and 0
					// rows on the start page show "no content".
					if (computeNextOffset(items,
							pageNumbers[tab] == getStartPage(), items.length) < pageSizes[tab]) {
						
						if(pageNumbers[tab] > getStartPage() || items.length > 0){
							markNoMoreContent(tab);
						}
						else{
							markNoContent(tab);
						}
						
						exhaustedFlags[tab] = true;
					}
					// On the start page the old rows are cleared first, so a refresh replaces them
					// instead of appending to them.
					if (pageNumbers[tab] == getStartPage()) {
						adapters.get(tab).clear();
					}
					for (int i = 0; i < items.length; i++) {
						// The second argument is the position the item will take in the tab's
						// list.
						itemLists.get(tab).add(transformItem(items[i],
								itemLists.get(tab).size(), tab));
					}
					adapters.get(tab).notifyDataSetChanged();
					// Offset-based tabs count pages (1, 2, 3 and so on); other tabs count rows.
					// For a tab that is not offset-based, a first page of 20 from offset 1 makes
					// the next request start at 21 and ask for getIncrementSize() rows, which is
					// 15.
					pageNumbers[tab] += isOffsetBased() ? 1 : pageSizes[tab];
					
					if (! isOffsetBased()) {
						pageSizes[tab] = getIncrementSize();
					}
					
					
				} else {
					// A null result leaves the previous status showing and stops further paging on
					// this tab.
					restoreStatus(tab);
					exhaustedFlags[tab] = true;

				}
				loadingFlags[tab] = false;
			}

		return items;

	}

	protected ListItem[] onItemsLoaded(int tab, ListItem[] items, boolean firstPage) {
		return items;
	}

	protected int getHeaderLayoutId(int i) {
		return 0;
	}

	protected abstract void initStatusViews();

	public int getPageSize() {
		return 20;
	}

	public int getIncrementSize() {
		return 15;
	}

	protected void cancelRefresh() {
		// Cancels a running PageLoadTask and drops the reference, so loadCurrentPage can start a
		// new one.
		if (pageLoadTask != null
				&& pageLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
			pageLoadTask.cancel(true);
			// bounded wait for the task to report the cancellation
			int i = 10000;
			while (pageLoadTask != null && !pageLoadTask.isCancelled() && i-- > 0) {

			}
			pageLoadTask = null;

		}
	}

	protected void initState() {
		pageNumbers = new int[getTabCount()];
		pageSizes = new int[getTabCount()];
		loadingFlags = new boolean[getTabCount()];
		exhaustedFlags = new boolean[getTabCount()];
		loadStates = new int[getTabCount()];
		autoLoadEnabled = new boolean[getTabCount()];
		scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
		for (int i = 0; i < getTabCount(); i++) {

			pageNumbers[i] = getStartPage();
			pageSizes[i] = getPageSize();
			loadingFlags[i] = false;
			exhaustedFlags[i] = false;
			loadStates[i] = 0;
			autoLoadEnabled[i] = true;

		}
	}

	protected void checkAutoLoad() {

		
			// No state change or load happens until onActivityCreated has finished its setup.
			if(initialized){
			if(activity!=null)
			{
			// Switches the selected tab between the offline and back-online states only when the
			// connection state differs from the last one recorded.
			if(HttpRequests.isOnline()){
				if(!autoLoadEnabled[getSelectedTab()]){
					enableAutoLoad(getSelectedTab());
				}	
			}else{
				if(autoLoadEnabled[getSelectedTab()]){
					disableAutoLoad(getSelectedTab());
				}
			}
			}
			

			if (!exhaustedFlags[getSelectedTab()]) {


				loadCurrentPage();

				
			
			
			}
				
			}
	}
	

	protected BaseArrayAdapter getCurrentAdapter() {
		return adapters.get(getSelectedTab());
	}

	public void onRefresh() {
		onRefreshStart();
		// The refresh asks for at least as many rows as the tab showed, capped at 100. Example for
		// a tab that is not offset-based: pageNumbers 36 and pageSizes 15 give min(100, max(15,
		// 36)) = 36. The tab is reset without clearing, so the old rows stay until the fresh first
		// page replaces them.
		int limit = Math.min(
				100,
				Math.max(pageSizes[getSelectedTab()], pageNumbers[getSelectedTab()]));
		reloadTab(false);
		pageSizes[getSelectedTab()] = limit;
		
		getCurrentAdapter().initAnimatedPositions();
		
		checkAutoLoad();

	}

	public int getStartPage() {
		return 1;
	}

	@Override
	public void selectTab(int id) {

		super.selectTab(id);
		// Selecting a tab starts a load only if the tab is still at its start page, meaning it was
		// never loaded or was just reset. The selectTab call from the first onCreateView loads
		// nothing, because initialized is still false then.
		if (pageNumbers[getSelectedTab()] == getStartPage()) {
			checkAutoLoad();
		}
	}

	protected abstract void addFooter(View listFooter, int listIndex);

	protected ListItem[] loadItems(int tab, String lastId, String pageSize, String... extra) {

		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	protected BaseArrayAdapter createAdapterForTab(int tab) {
		return createAdapter(itemLists.get(tab));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// One-time setup for each tab. The header and footer are added before setAdapter, because
		// older ListView versions reject header views added after the adapter. bindStatusViews
		// needs the footer inflated first.
		if(!initialized){
		initialized = true;

		for (int i = 0; i < getTabCount(); i++) {
			setRefreshListener(i);
			
			if(getHeaderLayoutId(i) > 0){
				headerViews[i] = getActivity().getLayoutInflater().inflate(getHeaderLayoutId(i), null);
				addHeader(headerViews[i],  i);
			}
			
			
			footerViews[i] = getActivity().getLayoutInflater().inflate(getFooterLayoutId(i), null);
			addFooter(footerViews[i], i);
			setScrollListener(new ScrollStateListener(this), i);
			bindStatusViews(i);
			adapters.add(createAdapterForTab(i));
			setAdapter(adapters.get(i),i);

			if (useImageLoader) {

				// PauseOnScrollListener pauses image loading while the list scrolls or flings (the
				// two true flags) and passes scroll events on to OffsetScrollListener.
				setScrollListener(
						new PauseOnScrollListener(ImageLoader.getInstance(), true, true,
								new OffsetScrollListener(
										this, i)), i);
			}

			else {

				setScrollListener(new PagedScrollListener(this, i), i);

			}

			// This call runs on each pass of the loop, but checkAutoLoad always loads the selected
			// tab. The loading flag or the running PageLoadTask keeps later passes from starting a
			// second load.
			checkAutoLoad();

		}
		}

	}

	protected void reloadTab(boolean clear) {
		resetTab(getSelectedTab(), clear);

	}

	protected abstract void initViews(int tabCount);

	protected abstract View getFirstChildView(int listIndex);

	protected abstract int getFirstVisiblePosition(int listIndex);

	protected abstract void onDisableAutoLoad(int currentTab);

	protected abstract void onEnableAutoLoad(int currentTab);

	protected abstract void setRefreshListener(int i);

	protected int getHeaderCount(int i) {
		return 0;
	}

	protected abstract int getFooterLayoutId(int i);

	protected abstract void bindStatusViews(int listIndex);

	protected abstract void onLoadStart(int tab);

	protected abstract void showNoConnection(int listIndex);

	protected abstract void hideStatus(int listIndex);

	protected abstract void showLoading(int listIndex);

	protected abstract void showNoContent(int listIndex);

	protected abstract void showNoMoreContent(int listIndex);

}
