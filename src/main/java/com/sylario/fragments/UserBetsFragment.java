/*
 * Shows one player's bets in a paged list under a profile header, both keyed by the player id
 * restored from "pid". createRequest loads the profile, which onResult writes into the header
 * views, and createTabRequest pages bets with filters read from one panel per tab. On the current
 * user's own profile, transformItem gives each open bet an update listener and keeps its key in
 * pendingKeys. onResume, onPause, reload and refresh then register or drop these listeners through
 * Api and NavigationActivity's scheduled refresh. Scrolling slides the hide_lay area up or down,
 * with the two animators never running together.
 */
package com.sylario.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;
import com.sylario.NavigationActivity;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.adapter.BetListAdapter;
import com.sylario.objects.Bet;
import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.objects.ListItem;
import com.brirenex.cavagrande.utils.NumberUtils;
import com.brirenex.cavagrande.util.DeviceUtils;

import java.util.ArrayList;

/**
 * Bets of one player, shown under that player's profile header. For the current user's own
 * unsettled bets, it also registers update listeners.
 */
public class UserBetsFragment extends SimpleListFragment {

	/**
	 * All three point at the same hide_lay view once onActivityCreated runs.
	 */
	View filterLayout, progressView, divider2;
	/**
	 * Parent of hide_lay, captured in onActivityCreated before any animation starts.
	 */
	ViewGroup container;
	/**
	 * Each branch cancels both before starting one, so at most one of these runs at a time.
	 */
	ObjectAnimator showAnimator;
	ObjectAnimator hideAnimator;
	/**
	 * Sized during field initialization, so getTabCount() must return a constant.
	 */
	FilterPanel[] filterViews = new FilterPanel[getTabCount()];

	/**
	 * The header views come from headerViews[0]. They stay null until onActivityCreated finds
	 * them, and remain null when it returns early for a missing player.
	 */
	TextView nameText;
	ImageView avatarImage;
	TextView rankText;
	TextView followText;
	TextView profitText;
	TextView coinText;
	TextView winRateText;
	View playButton;
	ToggleButton followButton;

	/**
	 * Never null after onRestoreState, which maps a missing "pid" to "". It feeds both requests
	 * and the own-profile test in transformItem.
	 */
	private String playerId = "";

	/**
	 * Per-tab offset from the previous scroll callback, used to measure movement between calls.
	 */
	int[] lastOffsets = new int[getTabCount()];
	/**
	 * Set when an animation starts, so repeated callbacks during the 300 ms run do not restart it.
	 */
	boolean filtersShown = true;
	/**
	 * Copy of the flag from onHiddenChanged; checkLoadMore leaves the panel alone while it is
	 * true.
	 */
	boolean hidden = false;

	/**
	 * Keys of watched open bets. They are cleared on every reload and refresh, then refilled as
	 * pages are transformed.
	 */
	ArrayList<ItemKey> pendingKeys = new ArrayList<ItemKey>();
	/**
	 * Set by every onResult, so a null result replaces the previous profile with null while the
	 * header keeps its old text.
	 */
	CompetitionUser competitionUser = null;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_userbets;
	}

	@Override
	public void reload() {
		// Keys and listeners are cleared before the lists reload, so transformItem registers the
		// new positions afresh. load() refreshes the header.
		pendingKeys.clear();
		resetBetListeners();
		load();
		super.reload();
	}

	@Override
	protected void onRefreshStart() {
		// Unlike reload, this hook makes no base call, so only the keys, listeners and header are
		// reset here.
		pendingKeys.clear();
		resetBetListeners();
		load();
	}

	@Override
	public String getTitle() {
		return activity.getString(R.string.betcards);
	}

	@Override
	public void checkAutoLoad() {
		// Until onActivityCreated builds the panels, filterViews[0] is null and auto loading is
		// held back, because createTabRequest reads the panel.
		if (filterViews[0] != null) {
			super.checkAutoLoad();
		}
	}

	void resetBetListeners() {
		// This clears all of Api.listenersByKey, not only this fragment's entries. Nothing is
		// cleared when no refresh is scheduled.
		if (NavigationActivity.refreshScheduled) {
			// The refresh is paused before the map is cleared; only listenPendingBets and
			// onPageLoaded schedule it again.
			NavigationActivity.pauseRefresh();
			Api.listenersByKey.clear();
		}
	}

	void listenPendingBets() {
		// Registers a callback for each watched bet, then reschedules the refresh. Nothing happens
		// when there are no pending keys.
		if (pendingKeys.size() > 0) {
			// Each key carries the fragment, bet id, position and tab, so each BetItemCallback is
			// tied to one bet at one list position.
			for (ItemKey itemKey : pendingKeys) {
				Api.addListener(itemKey.id, new BetItemCallback(UserBetsFragment.this, itemKey));
			}

			// The same pair of calls also follows every page load in onPageLoaded.
			NavigationActivity.refreshPendingIds();
			NavigationActivity.scheduleRefresh(false);
		}
	}

	protected Bet transformItem(Bet item, int tabIndex, int pos) {
		// Built first so that pendingKeys.contains can test for a key already kept for this bet at
		// this tab and position.
		ItemKey itemKey = new ItemKey(UserBetsFragment.this, item.id, pos, tabIndex);

		// Watch only the current user's own bets that are not yet "win" or "lose". Duplicates are
		// skipped through pendingKeys.contains.
		if (!pendingKeys.contains(itemKey) && (Api.currentUser != null && playerId.equals(Api.currentUser.id + "")) && (!item.state.equals("lose") && !item.state.equals("win"))) {
			// This path registers a BetUpdateListener, while listenPendingBets registers
			// BetItemCallback for keys that are already kept.
			Api.addListener(item.id, new BetUpdateListener(this, itemKey));
			pendingKeys.add(itemKey);
		}

		// The base transform still runs on every item, watched or not.
		return (Bet) super.transformItem(item, tabIndex, pos);
	}

	@Override
	protected ServiceRequest createTabRequest(int tabIndex, String start, String limit, String... args) {
		// Unlike the general bets list, the state comes from the panel, and the player id and
		// origin are sent. "who" is not sent, which is why its group is hidden.
		return Api.getBetsRequest().withSession().setPaging(start, limit).setStateOrder(filterViews[tabIndex].getState(), filterViews[tabIndex].getMost()).addParam("playerId", playerId).addParam("quotation", filterViews[tabIndex].getQuote()).addParam("matchCount", filterViews[tabIndex].getMatch()).addParam("origin", filterViews[tabIndex].getOrigin());
	}

	@Override
	protected ServiceRequest createRequest(Object... args) {
		// The profile request does not depend on the tabs or panels; its result arrives in
		// onResult.
		return Api.getUserRequest().withSession().addParam("playerId", playerId);
	}

	@Override
	protected ListItem transformItem(ListItem item, int tabIndex, int pos) {
		// The base class calls this ListItem form, and the cast requires every item on these lists
		// to be a Bet.
		return transformItem((Bet) item, tabIndex, pos);
	}

	@Override
	protected void checkLoadMore(int tabIndex, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The base paging check runs first, so more bets load even while the panel logic is
		// skipped.
		super.checkLoadMore(tabIndex, view, firstVisibleItem, visibleItemCount, totalItemCount);

		// Skipped while hidden, because onHiddenChanged forces the panel shown.
		if (getFirstChildView(tabIndex) != null && !hidden) {
			// Here the offset difference goes through dpToPx before the 10 test. For example, 8 up
			// at density 2 becomes 16, which is enough to show the panel.
			int scrollDiff = Math.round(DeviceUtils.dpToPx(lastOffsets[tabIndex] - computeScrollOffset(tabIndex), activity));

			// Shows after an upward move of more than 10, or whenever the offset is within one
			// panel height of the top.
			if (!filtersShown && (scrollDiff > 10 || computeScrollOffset(tabIndex) <= filterLayout.getHeight())) {
				filtersShown = true;

				if (hideAnimator != null) {
					hideAnimator.cancel();
				}

				if (showAnimator != null) {
					showAnimator.cancel();
				}

				// Here the panel slides only half its height. This is integer division, so a
				// height of 121 gives -60.
				showAnimator = ObjectAnimator.ofFloat(filterLayout, "translationY", new float[] { -filterLayout.getHeight() / 2, 0 });
				showAnimator.setDuration(300L);
				showAnimator.addListener(new ShowAnimListener(UserBetsFragment.this));
				showAnimator.addUpdateListener(new ProgressBarAllListener(UserBetsFragment.this));
				showAnimator.start();
			} else if (filtersShown && (scrollDiff < -10 && computeScrollOffset(tabIndex) > filterLayout.getHeight())) {
				filtersShown = false;

				if (showAnimator != null) {
					showAnimator.cancel();
				}

				if (hideAnimator != null) {
					hideAnimator.cancel();
				}

				hideAnimator = ObjectAnimator.ofFloat(filterLayout, "translationY", new float[] { 0f, -filterLayout.getHeight() / 2 });
				hideAnimator.setDuration(300L);
				hideAnimator.addListener(new UserFilterHideListener(UserBetsFragment.this));
				hideAnimator.addUpdateListener(new ProgressBarListener(UserBetsFragment.this));

				hideAnimator.start();
			}

			// Stored on every call, so the next difference measures the movement of one callback.
			lastOffsets[tabIndex] = computeScrollOffset(tabIndex);
		}
	}

	@Override
	protected void onResult(Object result) {
		competitionUser = (CompetitionUser) result;
		// On a null result nothing in the header changes.
		if (competitionUser != null) {
			nameText.setText(competitionUser.getDisplayName());
			// Cleared first so the previous avatar does not linger while the new one loads.
			avatarImage.setImageBitmap(null);
			ImageLoader.getInstance().displayImage(competitionUser.getAvatarUrl(), avatarImage);

			// The rank is followed by a degree sign; for example, position 12 shows as 12°.
			rankText.setText(competitionUser.position + "\u00b0");
			float rankTextSize = activity.getResources().getDimension(R.dimen.rank_text_1);
			// Longer ranks get smaller text: 1-9 uses rank_text_1, 10-99 uses rank_text_2, up to
			// rank_text_5 above 9999. For example, 150 gets rank_text_3.
			rankTextSize = competitionUser.position > 9 ? activity.getResources().getDimension(R.dimen.rank_text_2) : rankTextSize;
			rankTextSize = competitionUser.position > 99 ? activity.getResources().getDimension(R.dimen.rank_text_3) : rankTextSize;
			rankTextSize = competitionUser.position > 999 ? activity.getResources().getDimension(R.dimen.rank_text_4) : rankTextSize;
			rankTextSize = competitionUser.position > 9999 ? activity.getResources().getDimension(R.dimen.rank_text_5) : rankTextSize;
			rankText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, rankTextSize);
			// A negative position hides the rank but keeps its space.
			rankText.setVisibility(competitionUser.position < 0 ? View.INVISIBLE : View.VISIBLE);
			// follow_line is a format string filled with the follower and following counts, in
			// that order.
			followText.setText(activity.getString(R.string.follow_line, competitionUser.follower, competitionUser.following));
			profitText.setText(NumberUtils.format(competitionUser.points));
			coinText.setText(NumberUtils.format(competitionUser.coin));
			// The cast truncates, so 67.9 shows as "67%".
			winRateText.setText((int) competitionUser.chances + "%");
			// Follow is only offered for other players and play only for oneself. Both are hidden
			// when no user is signed in.
			followButton.setVisibility(((Api.currentUser != null) && (competitionUser.id != Api.currentUser.id)) ? View.VISIBLE : View.GONE);
			followButton.setChecked(competitionUser.isFollowing);
			// FollowClickListener reads the player id from this tag.
			followButton.setTag(competitionUser.id + "");
			// A new listener replaces the previous one on every profile load.
			followButton.setOnClickListener(new FollowClickListener(UserBetsFragment.this));

			// This uses the opposite id test from the follow button, so exactly one of the two
			// shows when a user is signed in.
			playButton.setVisibility(((Api.currentUser != null) && (competitionUser.id == Api.currentUser.id)) ? View.VISIBLE : View.GONE);
			playButton.setOnClickListener(new PlayClickListener(UserBetsFragment.this));
		}
	}

	@Override
	public boolean isOffsetBased() {
		return false;
	}

	protected Bet[] onPageLoaded(int tabIndex, Bet[] result) {
		// The base handling runs first, and its result is what gets returned.
		result = (Bet[]) super.onPageLoaded(tabIndex, result);

		// After each page, reschedule the refresh if any bets are being watched.
		if (pendingKeys.size() > 0) {
			// Scheduling here, once per loaded page rather than once per bet in transformItem,
			// keeps it to one reschedule per page.
			NavigationActivity.refreshPendingIds();
			NavigationActivity.scheduleRefresh(false);
		}

		return result;
	}

	@Override
	protected ListItem[] onPageLoaded(int tabIndex, ListItem[] result) {
		return onPageLoaded(tabIndex, (Bet[]) result);
	}

	@Override
	protected int getHeaderLayoutId(int tabIndex) {
		// Every tab gets the header_user layout, though only headerViews[0] is wired up in
		// onActivityCreated.
		return R.layout.header_user;
	}

	@Override
	public int getStartPage() {
		return 0;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;

		// When the fragment is hidden, the panel is brought back into view.
		if (!filtersShown && hidden) {
			filtersShown = true;

			if (hideAnimator != null) {
				hideAnimator.cancel();
			}

			if (showAnimator != null) {
				showAnimator.cancel();
			}

			// The same half-height slide-in as in the scroll case, with its own listeners for the
			// hidden case.
			showAnimator = ObjectAnimator.ofFloat(filterLayout, "translationY", new float[] { -filterLayout.getHeight() / 2, 0 });
			showAnimator.setDuration(300L);
			showAnimator.addListener(new ShowAtIndexListener(UserBetsFragment.this));
			showAnimator.addUpdateListener(new ProgressAnimatorListener(UserBetsFragment.this));

			showAnimator.start();
		}
	}

	protected BetListAdapter createBetAdapter(int tabIndex) {
		// The adapter wraps the base class's item list for that tab.
		return new BetListAdapter(itemLists.get(tabIndex));
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
		playerId = savedInstanceState.getString("pid");

		// A missing id becomes "", which d treats as no player.
		if (playerId == null) {
			playerId = "";
		}
	}

	@Override
	protected BaseArrayAdapter createAdapterForTab(int tabIndex) {
		return createBetAdapter(tabIndex);
	}

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);

		if (playerId.equals("")) {
			// With no player id there is nothing to show, so the screen is popped and nothing is
			// set up or loaded.
			Navigator.popBackStack(1);
			return;
		}

		// Only the first tab's header is looked up, so the other tabs' headers are left unfilled.
		nameText = (TextView) headerViews[0].findViewById(R.id.name_txt);
		avatarImage = (ImageView) headerViews[0].findViewById(R.id.avatar_img);
		rankText = (TextView) headerViews[0].findViewById(R.id.rank_txt);
		followText = (TextView) headerViews[0].findViewById(R.id.flw_txt);
		profitText = (TextView) headerViews[0].findViewById(R.id.profit_txt);
		coinText = (TextView) headerViews[0].findViewById(R.id.nextcoin_txt);
		winRateText = (TextView) headerViews[0].findViewById(R.id.winrate_txt);

		// The follow and play buttons exist only in the first tab's header.
		followButton = (ToggleButton) headerViews[0].findViewById(R.id.follow_btn);
		playButton = headerViews[0].findViewById(R.id.play_btn);

		// One view stands in for the panel, the progress view and the divider, so anything aimed
		// at one of them acts on hide_lay.
		progressView = divider2 = filterLayout = contentView.findViewById(R.id.hide_lay);
		container = (ViewGroup) filterLayout.getParent();

		// The profile load can start before the panels exist because createRequest does not read
		// them, unlike the tab requests.
		load();

		for (int i = 0; i < getTabCount(); i++) {
			// Each tab's panel is built from that tab's own filter button and filter layout, found
			// inside its list view.
			filterViews[i] = new UserBetsFilterPanel(this, getListView(i).findViewById(R.id.filter_btn), getListView(i).findViewById(R.id.filter_lay));
			// Requests send playerId instead of the "who" filter.
			filterViews[i].whoGroup.setVisibility(View.GONE);
		}

		// Runs after the panels exist, since tab requests read them.
		checkAutoLoad();

		// Header listener
		filterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new UserFilterLayoutListener(this));
	}

	@Override
	public void onResume() {
		// Listeners are registered before the base refresh starts.
		listenPendingBets();
		super.onResume();
	}

	@Override
	public void onPause() {
		// Listeners are dropped before loads are cancelled.
		resetBetListeners();
		super.onPause();
	}

}
