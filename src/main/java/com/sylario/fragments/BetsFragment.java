/*
 * Shows bets in four tabs, each filtered by its own FilterPanel whose choices are read in
 * createTabRequest. A shared filter header slides away when the user scrolls down and back when
 * they scroll up or near the top. The two ObjectAnimators and their listeners share this
 * fragment's fields, and the listeners move the panel in and out of its container. Loading waits
 * until onActivityCreated has built the panels.
 */
package com.sylario.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.BetListAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.util.DeviceUtils;

public class BetsFragment extends SimpleListFragment {
	/**
	 * Sized by getTabCount() during field initialization, so that method must return a constant.
	 * Entries stay null until d fills them.
	 */
	FilterPanel[] filterViews = new FilterPanel[getTabCount()];

	View filterLayout;
	ViewGroup container;
	ObjectAnimator showAnimator;
	ObjectAnimator hideAnimator;
	/**
	 * The scroll offset last seen for each tab, so each tab's scroll direction is measured against
	 * its own list.
	 */
	int[] lastOffsets = new int[getTabCount()];
	/**
	 * Shared by all tabs: one header serves every list.
	 */
	boolean filtersShown = true;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_bets;
	}

	@Override
	public String getTitle() {
		return activity.getString(R.string.betcards);
	}

	@Override
	public void checkAutoLoad() {
		// Tab requests read filterViews, so a reload before d fills them would throw.
		if (filterViews[0] != null) {
			super.checkAutoLoad();
		}
	}

	@Override
	public int getTabCount() {
		return 4;
	}

	@Override
	protected ServiceRequest createTabRequest(int tabIndex, String start, String limit, String... args) {
		// The tab index picks the state string from this array: tab 0 is "all", tab 2 is "win".
		// The other filters come from that tab's panel.
		return Api.getBetsRequest().withSession().setPaging(start, limit).setStateOrder(new String[] { "all", "wait", "win", "lose", "live" }[tabIndex], filterViews[tabIndex].getMost()).addParam("quotation", filterViews[tabIndex].getQuote()).addParam("matchCount", filterViews[tabIndex].getMatch()).addParam("userFilter", filterViews[tabIndex].getWho());
	}

	@Override
	protected void checkLoadMore(int tabIndex, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.checkLoadMore(tabIndex, view, firstVisibleItem, visibleItemCount, totalItemCount);

		if (getFirstChildView(tabIndex) != null) {
			// Positive when the list moved back toward the top. For example, a last offset of 500
			// and a new one of 480 gives dpToPx(20), rounded.
			int scrollDiff = Math.round(DeviceUtils.dpToPx(lastOffsets[tabIndex] - computeScrollOffset(tabIndex), activity));

			// Show when hidden and either scrolled up more than 10 or close enough to the top that
			// the panel height still covers the offset.
			if (!filtersShown && (scrollDiff > 10 || computeScrollOffset(tabIndex) <= filterLayout.getHeight())) {
				filtersShown = true;

				// Cancelling a running hide still reaches its end callback, which removes the
				// panel; the show start callback then adds it back.
				if (hideAnimator != null) {
					hideAnimator.cancel();
				}

				if (showAnimator != null) {
					showAnimator.cancel();
				}

				// Slides in from one panel height above to its resting place over 300 ms.
				showAnimator = ObjectAnimator.ofFloat(filterLayout, "translationY", new float[] { -filterLayout.getHeight(), 0 });
				showAnimator.setDuration(300L);
				showAnimator.addListener(new ShowFilterAnimatorListener(BetsFragment.this));
				showAnimator.addUpdateListener(new ShowFilterUpdateListener(BetsFragment.this));
				showAnimator.start();
			} else if (filtersShown && (scrollDiff < -10 && computeScrollOffset(tabIndex) > filterLayout.getHeight())) {
				filtersShown = false;

				if (showAnimator != null) {
					showAnimator.cancel();
				}

				if (hideAnimator != null) {
					hideAnimator.cancel();
				}

				hideAnimator = ObjectAnimator.ofFloat(filterLayout, "translationY", new float[] { 0f, -filterLayout.getHeight() });
				hideAnimator.setDuration(300L);
				hideAnimator.addListener(new HideFilterAnimatorListener(BetsFragment.this));
				hideAnimator.addUpdateListener(new HideFilterUpdateListener(BetsFragment.this));

				hideAnimator.start();
			}

			// Stored after both checks so the next call compares against this offset.
			lastOffsets[tabIndex] = computeScrollOffset(tabIndex);
		}
	}

	@Override
	protected void bindListView(ViewGroup listParent, int tabIndex) {
		View betsCont = listParent.findViewById(R.id.bets_cont);
		listViews[tabIndex] = betsCont.findViewById(getTabViewId(tabIndex));
	}

	@Override
	public boolean isOffsetBased() {
		return false;
	}

	@Override
	protected int getHeaderLayoutId(int tabIndex) {
		return R.layout.header_bets;
	}

	@Override
	public int getStartPage() {
		return 0;
	}

	/**
	 * Each adapter wraps its tab's item list from itemLists.
	 */
	protected BetListAdapter createBetAdapter(int tabIndex) {
		return new BetListAdapter(itemLists.get(tabIndex));
	}

	@Override
	protected BaseArrayAdapter createAdapterForTab(int tabIndex) {
		return createBetAdapter(tabIndex);
	}

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);

		// The panels are looked up inside each list view, so they exist only after
		// super.onActivityCreated. Origin and state groups are hidden, as createTabRequest does
		// not read them.
		for (int i = 0; i < getTabCount(); i++) {
			filterViews[i] = new BetsFilterPanel(this, getListView(i).findViewById(R.id.filter_btn), getListView(i).findViewById(R.id.filter_lay));
			filterViews[i].originGroup.setVisibility(View.GONE);
			filterViews[i].stateGroup.setVisibility(View.GONE);
		}

		filterLayout = contentView.findViewById(R.id.hide_lay);
		container = (ViewGroup) filterLayout.getParent();

		// Header listener
		filterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FilterLayoutListener(BetsFragment.this));
		// The first load runs here, now that every filterViews entry is set.
		checkAutoLoad();
	}

}
