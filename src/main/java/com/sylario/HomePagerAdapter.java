/*
 * Feeds HomeActivity's pager one fragment per page and caches them in the static
 * HomeActivity.fragments array, which the constructor replaces with a new one sized to pageCount.
 * Every position is reduced modulo pageCount before use, so positions p and p+pageCount share a
 * slot, an id and a title.
 */
package com.sylario;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final HomeActivity homeActivity;
	
	public HomePagerAdapter(HomeActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		homeActivity = activity;
		HomeActivity.fragments = new Fragment[HomeActivity.pageCount];
	}
	
	// Position "none": pages are always recreated
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	@Override
	public Fragment getItem(int position) {
		// Each slot is created lazily once, and createFragment receives the unreduced position.
		if (HomeActivity.fragments[position%HomeActivity.pageCount] == null) {
			HomeActivity.fragments[position%HomeActivity.pageCount] = HomeActivity.createFragment(position);
		}
		return HomeActivity.fragments[position%HomeActivity.pageCount];
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position%HomeActivity.pageCount);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (HomeActivity.fragments[position%HomeActivity.pageCount] != null) {
			// Besides the default detach, the fragment is removed in its own committed
			// transaction. Its slot stays filled, so getItem later returns that same instance.
			homeActivity.getSupportFragmentManager().beginTransaction().remove(HomeActivity.fragments[position%HomeActivity.pageCount]).commit();
		}
		super.destroyItem(container, position%HomeActivity.pageCount, object);
	}
	
	@Override
	public int getCount() {
		return HomeActivity.pageCount;
	}
	
	@Override
	public long getItemId(int position) {
		return super.getItemId(position%HomeActivity.pageCount);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		Context context = Base.getAppContext();

		// There are five titles, so a pageCount above five would let the index run past the
		// array's end.
		int[] titles = new int[] {
				R.string.news,
				R.string.betcards,
				R.string.ranking,
				R.string.competitions,
				R.string.players
		};
		
		return context.getString(titles[position%HomeActivity.pageCount]);
	}

}
