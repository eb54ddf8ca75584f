/*
 * Shows each tab of the paged list as a ListView inside a parent container, either a
 * SwipeRefreshLayout or a LineSwipe, which is hidden, shown and wired for pull-to-refresh.
 * bindListView looks up each list view by its tab id, and getListView casts it back on each call.
 * A footer inflated from footer_list holds a progress bar and a status text, and the show methods
 * switch between the two once bindStatusViews has found both. onItemsLoaded stops the container's
 * refresh indicator before the base class applies each result.
 */
package com.brirenex.cavagrande.fragments;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirenex.cavagrande.ListLayoutRes;
import com.brirenex.cavagrande.StringRes;
import com.brirenex.cavagrande.ViewIds;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.objects.ListItem;

import java.util.Dictionary;
import java.util.Hashtable;

import widgets.LineSwipe;

/**
 * ListView implementation. Each tab's list sits in a parent container (SwipeRefreshLayout or LineSwipe) that is
 * shown, hidden and refreshed. Its footer holds a progress bar and a status text.
 */
public class SimpleListFragment extends PagedListFragment {
	
	private boolean autoLoad = true;
	protected final int maxPages = 10;
	private Dictionary[] scrollOffsets;
	private ProgressBar[] progressBars;
	private TextView[] statusViews;

	
	public SimpleListFragment(){
		super();
		// One scroll-position cache per tab, each created on first use in computeScrollOffset.
		scrollOffsets= new Hashtable[getTabCount()];
	}
	
	@Override
	protected void showError(int tab)
	{
		// Both views are set only by bindStatusViews during onActivityCreated, so calls made
		// before then do nothing.
		if(progressBars[tab]!=null&&statusViews[tab]!=null)
		{
			progressBars[tab].setVisibility(View.INVISIBLE);
			statusViews[tab].setVisibility(View.VISIBLE);
			statusViews[tab].setText(getString(StringRes.kErrorContent));
		}
		
	}
	
	@Override
	protected int computeNextOffset(ListItem[] items, boolean resetAdapter, int itemCount){
		// Returns the number of rows received; onPageLoaded treats a count below the page size as
		// the last page.
		return itemCount == 0 ?  0 :  itemCount;
	}
	
	
	//listView wrappers facilitating dynamic list settings
	@Override
	protected void setSelector(Drawable selector, int listIndex){
		getListView(listIndex).setSelector(selector);
	}
	
	@Override
	protected void addHeader(View headerView, int listIndex){
		getListView(listIndex).addHeaderView(headerView);
	}
	
	@Override
	protected void bindListView(ViewGroup contentView, int tab) {
		listViews[tab] = contentView.findViewById(getTabViewId(tab));
	}

	@Override
	protected void setScrollListener(AbsListView.OnScrollListener scrollListener, int listIndex){
		getListView(listIndex).setOnScrollListener(scrollListener);
	}
	
	@Override
	protected void setAdapter(BaseArrayAdapter adapter, int listIndex){
		getListView(listIndex).setAdapter(adapter);
	}

	@Override
	protected ListItem[] onItemsLoaded(int listIndex, ListItem[] items, boolean resetAdapter)
	{
		// This runs for every result, including results that onPageLoaded then ignores, so the
		// pull-to-refresh spinner stops whenever a response arrives.
		if(getListContainer(listIndex) instanceof SwipeRefreshLayout){
			((SwipeRefreshLayout)getListContainer(listIndex)).setRefreshing(false);
		}else if(getListContainer(listIndex) instanceof LineSwipe){
			((LineSwipe)getListContainer(listIndex)).setRefreshing(false);
		}
		
		return items;
	}
	
	@Override
	protected void initStatusViews() {
		statusViews= new TextView[getTabCount()];
		progressBars= new ProgressBar[getTabCount()];
		
		
	}

	
	
	@Override
	protected void addFooter(View footerView, int listIndex) {
		getListView(listIndex).addFooterView(footerView);
		
	}


	@Override
	protected void hideTabView(int i) {
		// Hides the container and not just the list, so an inactive tab's swipe layout is hidden
		// along with it.
		getListContainer(i).setVisibility(View.GONE);
	}



	@Override
	protected void showTabView(int i) {
		getListContainer(i).setVisibility(View.VISIBLE);
	}

	
	@Override
	protected void initViews(int tabCount) {
		listViews= new View[tabCount];
		
	}
	
	public ListView getListView(int listIndex){
		return ((ListView)listViews[listIndex]);
	}
	
	
	
	protected View getListContainer(int listIndex){
		// The container is the ListView's direct parent; instanceof checks in other methods decide
		// whether it is a SwipeRefreshLayout or a LineSwipe.
		return (View) getListView(listIndex).getParent();
	}
	
	

	@Override
	protected View getFirstChildView(int listIndex) {
		return getListView( listIndex).getChildAt(0);
	}

	@Override
	protected int getFirstVisiblePosition(int listIndex) {
		return getListView(listIndex).getFirstVisiblePosition();
	}
	
	// sums the remembered heights of the rows above the first visible one
	protected int computeScrollOffset(int listIndex) {
		// Heights are keyed by adapter position and kept as the user scrolls. Rows that were never
		// the first visible one add nothing to the sum.
		if (scrollOffsets[listIndex] == null) {

			scrollOffsets[listIndex] = new Hashtable<Integer, Integer>();
		}
		// The offset starts at how far the first child is scrolled above the top edge. Example:
		// first visible position 3, its top at -40, and remembered heights of 100 for positions 0
		// to 2 give 40 + 300 = 340. At least one child view must be laid out.
		int offset = -getFirstChildView(listIndex).getTop();
		scrollOffsets[listIndex].put(getFirstVisiblePosition(listIndex), getFirstChildView(
				listIndex).getHeight());
		
		
		for (int i = 0; i < getFirstVisiblePosition(listIndex); i++) {

			if (scrollOffsets[listIndex].get(i) != null) {
				offset += (Integer) scrollOffsets[listIndex].get(i);
			}
		}
		return offset;

	}
	
	@Override
	protected void onDisableAutoLoad(int currentTab) {
		
	}
	
	@Override
	protected void onEnableAutoLoad(int currentTab) {
		
	}
	
	@Override
	protected void setRefreshListener(int i) {
		// Container types other than these two get no refresh listener.
		if(getListContainer(i) instanceof SwipeRefreshLayout){
			((SwipeRefreshLayout)getListContainer(i)).setOnRefreshListener(new SwipeRefreshForwarder(this));
		}else if(getListContainer(i) instanceof LineSwipe){
			((LineSwipe)getListContainer(i)).setOnRefreshListener(new LineSwipeRefreshForwarder(this));
		}
		
		
	}
	
	@Override
	protected int getHeaderCount(int i){
		// Includes any header added in onActivityCreated, so checkLoadMore compares only list rows
		// against the page size.
		return getListView(i).getHeaderViewsCount();
	}
	
	@Override
	protected int getFooterLayoutId(int i){
		return ListLayoutRes.footer_list;
	}
	
	@Override
	protected void bindStatusViews(int listIndex){

		progressBars[listIndex]= (ProgressBar)	footerViews[listIndex].findViewById(ViewIds.loading_list);
		statusViews[listIndex] = (TextView) footerViews[listIndex].findViewById(ViewIds.status_list);
		// The status text starts hidden and appears only when a status message is shown.
		statusViews[listIndex].setVisibility(View.INVISIBLE);
		
	}
	
	@Override
	protected void onLoadStart(int tab){
		
	}
	
	@Override
	protected void showNoConnection(int listIndex){
		if(progressBars[listIndex] != null && statusViews[listIndex] != null){
			progressBars[listIndex].setVisibility(View.INVISIBLE);
			statusViews[listIndex].setVisibility(View.VISIBLE);
			statusViews[listIndex].setText(getString(StringRes.kNoConnection));
		}

	}
	
	@Override
	protected void hideStatus(int listIndex){
		
	}
	
	@Override
	protected void showLoading(int listIndex){
		if(progressBars[listIndex] != null && statusViews[listIndex] != null){
			// Shows the progress bar in place of the status text.
			progressBars[listIndex].setVisibility(View.VISIBLE);
			statusViews[listIndex].setVisibility(View.INVISIBLE);
		}

	}
	@Override
	protected void showNoContent(int listIndex){
		if(progressBars[listIndex] != null && statusViews[listIndex] != null){
			progressBars[listIndex].setVisibility(View.INVISIBLE);
			statusViews[listIndex].setVisibility(View.VISIBLE);
			statusViews[listIndex].setText(getString(StringRes.kNoContent));
		}

	}
	
	@Override
	protected void showNoMoreContent(int listIndex){
		if(progressBars[listIndex] != null && statusViews[listIndex] != null){
			progressBars[listIndex].setVisibility(View.INVISIBLE);
			statusViews[listIndex].setVisibility(View.VISIBLE);
			statusViews[listIndex].setText(getString(StringRes.kNoMoreContent));
		}

	}
	
}
