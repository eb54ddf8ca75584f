/*
 * Ranking list built on SimpleListFragment: every tab loads players through a session request
 * ordered by profit. Paging counts pages from 0 rather than item offsets, and each tab's rows are
 * drawn by a RankAdapter over that tab's item list.
 */
package com.sylario.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.sylario.Api;
import com.sylario.R;

import java.util.ArrayList;

public class RankFragment extends com.brirenex.cavagrande.fragments.SimpleListFragment {

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_rank;
	}

	@Override
	public String getTitle() {
		return activity.getString(R.string.ranking);
	}

	@Override
	protected com.brirenex.cavagrande.ServiceRequest createTabRequest(int tab, String query,
		String continuation, String... params) {
		// tab and params are not read, so every tab asks for the same order; only query and
		// continuation change the page.
		return Api.getPlayersRequest()
			.withSession()
			.setPaging(query,continuation)
			.setStateOrder("","profit");
	}

	@Override
	protected void bindListView(ViewGroup parent, int tab) {
		// The tab's view is looked up inside rank_cont, so the layout must contain that container.
		View content=parent.findViewById(R.id.rank_cont);
		listViews[tab]=content.findViewById(getTabViewId(tab));
	}

	@Override
	public boolean isOffsetBased() {
		return false;
	}

	@Override
	public int getStartPage() {
		return 0;
	}

	@Override
	protected com.brirenex.cavagrande.adapter.BaseArrayAdapter createAdapterForTab(int tab) {
		return buildAdapter(tab);
	}

	protected com.sylario.adapter.RankAdapter buildAdapter(int tab) {
		return new com.sylario.adapter.RankAdapter((ArrayList)itemLists.get(tab));
	}
}
