/*
 * Shared base activity that wraps each screen's layout in navigation chrome: top bar buttons and a
 * left drawer with a search header, a user header, the page menu and a footer. Subclasses pass
 * their layout to setContentView, which inflates activity_main around it and binds every view
 * field, so methods touching those views depend on that call having run. Badge and visibility
 * views of all live instances sit in static lists, filled in setContentView and emptied in
 * onDestroy. A static handler polls pending ids once a minute through RefreshTask, and
 * menuPositions maps menu rows to home page indices.
 */
package com.sylario;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.sylario.objects.MenuElement;
import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.fragments.TabbedFragment;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpRequests;
import com.brirenex.cavagrande.utils.NumberUtils;
import com.brirenex.cavagrande.util.RequestListener;
import com.brirenex.cavagrande.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import widgets.ScrollListView;

public class NavigationActivity extends android.support.v7.app.AppCompatActivity {
	
	/**
	 * Static and shared by all instances. It becomes true after onResume and false after onPause,
	 * onStop or onDestroy of any of them.
	 */
	public static boolean resumed = false;
	/**
	 * In this class it is restored from "lastpos" in onCreate and saved back in
	 * onSaveInstanceState.
	 */
	public int lastPosition = 0;	
	
	LinearLayout loadingView;
	
	/**
	 * When set, the next scheduleRefresh call posts nothing and clears both flags, which ends the
	 * polling chain until scheduleRefresh is called again.
	 */
	static boolean refreshPaused = false;
	static Handler refreshHandler = new Handler();
	/**
	 * Stops a non-delayed scheduleRefresh from posting a second RefreshTask while one is pending.
	 */
	public static boolean refreshScheduled = false;
	static Runnable refreshRunnable = new RefreshTask();
	
	static String savedSearch = "";
	
	/**
	 * Static registries that hold views from every live instance. Each instance adds its own in
	 * setContentView and removes them in onDestroy.
	 */
	public static ArrayList visibilityViews = new ArrayList();
	public static ArrayList msgBadges = new ArrayList();
	public static ArrayList notifBadges = new ArrayList();
	public static ArrayList homeBadges = new ArrayList();
	
	static boolean betsEnabled = true;
	
	public boolean isBetsEnabled() {
		return true;
	}
	
	/**
	 * Example: scheduleRefresh(false) with nothing scheduled posts RefreshTask for 60 s and sets
	 * refreshScheduled, and a second scheduleRefresh(false) then posts nothing. RefreshTask itself
	 * passes true, so each run posts the next one. After pauseRefresh, the next call posts nothing
	 * and resets both flags.
	 */
	public static void scheduleRefresh(boolean delay) {
		if (refreshPaused) {
			refreshScheduled = false;
			refreshPaused = false;
			return;
		}
		
		if (!refreshScheduled || delay) {
			refreshHandler.postDelayed(refreshRunnable, 60000);
		}
		
		refreshScheduled = true;
	}
	
	public static void updateBadgeVisibility() {
		Iterator it = visibilityViews.iterator();		
		while (it.hasNext()) {
			View v = (View)it.next();
			// Each registered view shows only while bets are enabled and BetsActivity.bets holds
			// at least one bet.
			v.setVisibility(betsEnabled && BetsActivity.bets.size()>0 ? View.VISIBLE : View.GONE);			
		}
	}
	
	public static NavigationActivity getInstance() {
		// The cast holds only while Base's context is a NavigationActivity; setContentView and
		// onResume store the current activity there.
		return (NavigationActivity)Base.getAppContext();
	}
	
	public static void pauseRefresh() {
		refreshPaused = true;
	}
	
	public static void refreshPendingIds() {
		// Nothing is sent without a logged-in user or when no listeners are registered.
		if (Api.currentUser == null) return;
		if (Api.listenersByKey.size() == 0) return;
		
		ApiRequest req = Api.getLiveBetsRequest().withSession();
		
		// Keys go out as pendingIds[0], pendingIds[1] and so on, in the order keySet().toArray()
		// returns them. For example, keys 7 then 9 give pendingIds[0]=7 and pendingIds[1]=9.
		for (int i=0; i<Api.listenersByKey.size(); i++) {
			req.addParam("pendingIds["+i+"]", ""+Api.listenersByKey.keySet().toArray()[i]);
		}
				
		req.execute(CachePolicy.WEB_NO_CACHE, new UpdateDispatcher());
	}
	
	ImageView homeButton;
	
	TextView notificationText;
	boolean popupShowing = false;
	
	View menuButton;
	View playButtonMain;
	
	DrawerLayout drawerLayout;
	ScrollListView menuList;
	
	public com.sylario.adapter.MenuAdapter menuAdapter;
	/**
	 * Each key is a menu row index counted after the headers, and its value is the home page index
	 * passed to Navigator.openHome. menuCount is the next free row.
	 */
	HashMap menuPositions = new HashMap();
	int menuCount = 0;
	
	EditText searchEdit;
	ImageView avatarImage;
	TextView nameText;
	TextView pointText;
	TextView coinText;
	View userButton;
	View playButton;
	
	View messageButton;
	View notificationButton;
	
	TextView msgCountText;
	TextView notifCountText;
	
	View betsButton;
	View inviteButton;
	View logoutButton;
	View notifLayout;
	
	View settingsButton;
	View offlineText;
	
	/* Popup elements */
	
	PopupWindow searchPopup;
	View searchView;
	ArrayList searchResults;
	ListView searchList;
	com.sylario.adapter.SearchMenuAdapter searchAdapter;
	View clearSearchButton;
	View searchHeader;
	TextView searchEmptyText;
	
	EditText searchTextField;
	/**
	 * Set by every key down and cleared when onSearchRequested focuses the search field. The Menu
	 * key closes the open drawer only while this is set and the field lacks focus.
	 */
	boolean searchFocusPending = true;
	String searchQuery;	
	
	/* Threading */
	
	private Handler searchHandler = new Handler();
	/**
	 * scheduleSearch posts this on searchHandler to debounce typing.
	 */
	private Runnable searchRunnable = new ScheduledUpdateRunnable(this);
	boolean homeLoading = false;
	
	public void loadHome() {
		// Bypasses the cache and hands the result to UserLoadCallback.
		Api.meRequest().withSession().execute(CachePolicy.WEB_NO_CACHE, new UserLoadCallback(this));
	}
	
	public void loadNotificationsCount() {
		Api.getNotificationsCountRequest().withSession().execute(new NotificationsCountCallback(this));
	}
	
	public void loadMessagesCount() {
		Api.getMessagesCountRequest().withSession().execute(new MessagesCountCallback(this));
	}
	
	public void refreshBadges() {
		// Each update is posted to its badge view's queue, so it runs on the UI thread after any
		// work already queued there.
		msgCountText.post(new MessageBadgeRunnable(this));
		notifCountText.post(new AlertBadgeRunnable(this));
		
		notificationText.post(new TotalBadgeRunnable(this));
	}
	
	private void clearMenu() {
		menuAdapter.clear();
		// Resetting menuCount renumbers rows from 0 for the next build.
		menuPositions.clear();
		menuCount = 0;
	}
	
	/**
	 * Rebuilds the menu in a fixed order and adds a row only for pages below pageCount; with
	 * pageCount 3, rows 0, 1 and 2 map to news, bets and ranking. It then fills or clears the user
	 * header depending on whether a user is set.
	 */
	final void updateMenu() {		
		clearMenu();
		
		addMenuItem(R.drawable.menu_icon_news, getString(R.string.news), 0);
		if (HomeActivity.pageCount>1) {
			addMenuItem(R.drawable.menu_icon_bets, getString(R.string.bets), 1);	
		}		
		if (HomeActivity.pageCount>2) {
			addMenuItem(R.drawable.menu_icon_rank, getString(R.string.title_rank), 2);
		}
		if (HomeActivity.pageCount>3) {
			addMenuItem(R.drawable.menu_icon_competitions, getString(R.string.competitions), 3);
		}
		if (HomeActivity.pageCount>4) {
			addMenuItem(R.drawable.menu_icon_players, getString(R.string.players), 4);			
		}
		
		if (Api.currentUser!=null) {
			nameText.setText(Api.currentUser.username);
			String avatarUrl = Api.currentUser.getAvatarUrl();
			ImageLoader.getInstance().displayImage(avatarUrl, avatarImage);
			pointText.setText(NumberUtils.format(Api.currentUser.points));
			coinText.setText(NumberUtils.format(Api.currentUser.coin));				
			
			userButton.setVisibility(View.VISIBLE);
			userButton.setOnClickListener(new ProfileLinkClickListener(this));
			notifLayout.setVisibility(View.VISIBLE);
			messageButton.setOnClickListener(new MessagesClickListener(this));
			
			// The count text is set even when it is zero; only the visibility hides it.
			msgCountText.setVisibility(Api.messagesCount>0 ? View.VISIBLE : View.GONE);
			msgCountText.setText(""+Api.messagesCount);
			
			notificationButton.setOnClickListener(new NotificationsClickListener(this));
			
			notifCountText.setVisibility(Api.notificationsCount>0 ? View.VISIBLE : View.GONE);
			notifCountText.setText(""+Api.notificationsCount);
			
			logoutButton.setVisibility(View.VISIBLE);
			logoutButton.setOnClickListener(new LogoutClickListener(this));		
		} else {
			userButton.setVisibility(View.GONE);
			notifLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
			nameText.setText("");
			ImageLoader.getInstance().displayImage("", avatarImage);
		}
		
		menuAdapter.notifyDataSetChanged();
		
		// Logging out also drops the followed ids.
		if (Api.currentUser==null) {
			Api.followedIds.clear();
		}
	}
	
	private void addMenuItem(int icon, String title, int position) {
		addMenuEntry(new MenuElement(icon, title), position);
	}
	
	private void addMenuEntry(MenuElement elem, int position) {
		menuAdapter.add(elem);
		// Post-increment, so the first entry gets key 0 and the next gets 1.
		menuPositions.put(menuCount++, position);
	}
	
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("lastpos", lastPosition);
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Reset on every create, before onResume recomputes it from isBetsEnabled.
		betsEnabled = true;
		
		if (savedInstanceState != null) {
			lastPosition = savedInstanceState.getInt("lastpos", lastPosition);
		}
		
		/* Presage initializers */
		io.presage.Presage.getInstance().setContext(getBaseContext());
		io.presage.Presage.getInstance().start();
		
		/* Facebook intializers */
		com.facebook.FacebookSdk.sdkInitialize(this);
		
		// onActivityResult forwards every result to this manager and shareLink registers callbacks
		// on it, so both rely on onCreate having run.
		facebookCallbacks = com.facebook.CallbackManager.Factory.create();
        shareDialog = new com.facebook.share.widget.ShareDialog(this);
		
	}
	
	
	@Override
	protected void onDestroy() {
		resumed = false;
		Base.mixpanel.a();
		
		// Unregistering the listener and removing this instance's views from the static lists
		// keeps later updates from reaching a destroyed screen.
		Base.removeListener(stateListener);
		homeBadges.remove(notificationText);
		notifBadges.remove(notifCountText);
		msgBadges.remove(msgCountText);
		visibilityViews.remove(betsButton);
		
		super.onDestroy();
	}


	@Override
	public void setContentView(int layoutResID) {
		Base.setAppContext(this);
		Navigator.setActivity(this);
		super.setContentView(R.layout.activity_main);
		offlineText = findViewById(R.id.offline_txt);
		
		betsButton = findViewById(R.id.bets_btn);
		// Appended last, so the statement after updateBadgeVisibility reads it back as the final
		// element and attaches BetsClickListener to it.
		visibilityViews.add(betsButton);
		updateBadgeVisibility();
		
		((View)visibilityViews.get(visibilityViews.size()-1)).setOnClickListener(new BetsClickListener(this));
		
		homeButton = (ImageView)findViewById(R.id.home_btn);
		notificationText = (TextView)findViewById(R.id.notification_txt);
		homeBadges.add(notificationText);
		notificationText.setVisibility(View.GONE);
		
		menuButton = findViewById(R.id.menu_btn);
		playButtonMain = findViewById(R.id.play_btn);		
		
		homeButton.setOnClickListener(new HomeClickListener(this));
		menuButton.setOnClickListener(new TabClickListener(this));
		
		if (layoutResID>0) {
			FrameLayout contentFrame = (FrameLayout)findViewById(R.id.content_frame);
			LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View promotionLayout = inflater.inflate(layoutResID, null);
			contentFrame.addView(promotionLayout);
		}
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_lay);
		menuList = (ScrollListView) findViewById(R.id.menu_lst);
		
		drawerLayout.setOnKeyListener(null);
		
		drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.actionbar_color));
		
		drawerLayout.setDrawerListener(new DrawerOpenListener(this));
		
		View tabHeader = getLayoutInflater().inflate(R.layout.header_menu, null);		
		// Two headers are added, search first and then user, so getHeaderViewsCount is 2 when
		// MenuItemClickListener subtracts it.
		menuList.addHeaderView(tabHeader);		
		searchEdit = (EditText)tabHeader.findViewById(R.id.search_txt);
		searchEdit.setText(savedSearch);
		
		// The adapter wraps this same list, so clearSearchResults empties it in place and then
		// notifies.
		searchResults = new ArrayList();
		searchAdapter = new com.sylario.adapter.SearchMenuAdapter(searchResults);
		
		View userHeader = getLayoutInflater().inflate(R.layout.header_menu2, null);		
		menuList.addHeaderView(userHeader);		
		nameText = (TextView)userHeader.findViewById(R.id.name_txt);
		avatarImage = (ImageView)userHeader.findViewById(R.id.avatar_img);
		pointText = (TextView)userHeader.findViewById(R.id.point_txt);
		coinText = (TextView)userHeader.findViewById(R.id.coin_txt);
		userButton = userHeader.findViewById(R.id.user_btn);
		playButton = userHeader.findViewById(R.id.play_btn);
		
		notifLayout = userHeader.findViewById(R.id.notif_lay);
		messageButton = userHeader.findViewById(R.id.message_btn);
		notificationButton = userHeader.findViewById(R.id.notification_btn);
		msgCountText = (TextView)userHeader.findViewById(R.id.msg_txt);
		notifCountText = (TextView)userHeader.findViewById(R.id.notif_txt);
		msgBadges.add(msgCountText);
		notifBadges.add(notifCountText);
		
		settingsButton = findViewById(R.id.settings_btn);
		logoutButton = findViewById(R.id.logout_btn);
		
		
		
		
		playButtonMain.setOnClickListener(new PlayClickListener(this));
		playButton.setOnClickListener(new PlayBannerClickListener(this));
		
		// In PlayActivity both play buttons are hidden, and the main one keeps its layout space.
		if (this instanceof PlayActivity) {
			playButtonMain.setVisibility(View.INVISIBLE);
			playButton.setVisibility(View.GONE);
		}		
		
		View footerMenu = getLayoutInflater().inflate(R.layout.footer_menu, null);
		menuList.addFooterView(footerMenu);
		
		inviteButton = findViewById(R.id.invite_btn);
		inviteButton.setOnClickListener(new FacebookShareClickListener(this));
		
		// Starts empty; rows appear only when updateMenu runs, which setUser calls.
		menuAdapter = new com.sylario.adapter.MenuAdapter(new ArrayList());
		
		menuList.setAdapter(menuAdapter);
		menuList.setSelector(new MenuSelectorDrawable(this));
		menuList.setOnItemClickListener(new MenuItemClickListener(this));
		
		SearchTextWatcher watcher = new SearchTextWatcher(this);
		searchEdit.addTextChangedListener(watcher);
		searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this, watcher));
        searchEdit.setPadding((int)DeviceUtils.dpToPx(26.0f, this), 0, (int)DeviceUtils.dpToPx(40.0f, this), 0);
		
		loadingView = (LinearLayout)findViewById(R.id.loading);
		// Kept in a field so onDestroy can remove this exact listener from Base.
		stateListener = new ToggleCallback(this);
		Base.addListener(stateListener);
		
		
	}
	
	StateListener stateListener;
	
	/* SEARCH SPECIFIC METHODS */
	
	final void scheduleSearch() {
		// Removing before posting restarts the 500 ms wait on each change, so three keystrokes 200
		// ms apart trigger one search, 500 ms after the last.
		searchHandler.removeCallbacks(searchRunnable);
		searchHandler.postDelayed(searchRunnable, 500L);
	}
	
	/**
	 * searchEmptyText is bound only in showSearchPopup, so this needs the popup built first.
	 * Queries under three characters, such as "ab", show the prompt and load nothing, while "abc"
	 * hides the text and loads. Old results are cleared first in both cases.
	 */
	final void onSearchTextChanged() {
		if (searchEdit.getText().toString().equals("")) {
			searchQuery = "";
		} else {
			searchQuery = searchEdit.getText().toString();
		}
		
		clearSearchResults();
		
		if (searchQuery.length()<3) {
			searchEmptyText.setText(R.string.write_at_least_three);
			searchEmptyText.setVisibility(View.VISIBLE);
		} else {
			searchEmptyText.setText(R.string.no_result);				
			searchEmptyText.setVisibility(View.INVISIBLE);
			loadSearch();
		}

	}
	
	protected void clearSearchResults() {
		searchResults.clear();
		searchAdapter.notifyDataSetChanged();
	}
	
	protected void loadSearch() {
		HttpRequests.execute(new UsersUpdateCallback(this), new UsersFetchTask(this));
	}
	
	public boolean canRefresh() {				
		return !homeLoading;
	}
	
	public void maybeRefresh() {
		if (Api.isLoggedIn()) {
			if (canRefresh()) {
				// Refreshes are blocked before loading, so repeated calls start no second load
				// until setHomeLoading(false) is called.
				setHomeLoading(true);
				loadHome();
			}
		}
	}
	
	/**
	 * Swaps the drawer's search field into the popup and puts the popup's own field in its old
	 * place, so the same EditText, with its watcher and text, is used inside the popup.
	 * popupShowing is set so that Back dismisses it.
	 */
	void showSearchPopup(int fromWidth, int toWidth) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		searchView = inflater.inflate(R.layout.alert_search, null);
		searchList = (ListView)searchView.findViewById(R.id.search_lst);
		searchEmptyText = (TextView)searchView.findViewById(R.id.empty);
		searchHeader = inflater.inflate(R.layout.header_menu, null);
		searchList.addHeaderView(searchHeader);
		
		clearSearchButton = searchView.findViewById(R.id.clearsearch_btn);
		clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));
		searchTextField = (EditText)searchView.findViewById(R.id.search_txt);
		searchTextField.setVisibility(View.INVISIBLE);
		searchTextField.setPadding((int)DeviceUtils.dpToPx(26.0f, this), 0, (int)DeviceUtils.dpToPx(40.0f, this), 0);
				
		searchEdit.setTag(true);
				
		ViewGroup parent = (ViewGroup)searchEdit.getParent();
		if (parent!=null) {
			parent.removeView(searchEdit);
		}
		
		ViewGroup childParent = (ViewGroup)searchTextField.getParent();
				
		// The swap runs only when the popup field has a parent. If the drawer field had no parent,
		// the popup field is removed and not placed anywhere.
		if (childParent!=null) {
			childParent.removeView(searchTextField);
			if (parent!=null) {
				parent.addView(searchTextField);
			}
			childParent.addView(searchEdit);
		}
		
		searchPopup = new PopupWindow(searchView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		
		searchPopup.setAnimationStyle(R.style.PopupAnimation);
		// The listener gets toWidth before fromWidth, the reverse of this method's parameter
		// order.
		searchPopup.setOnDismissListener(new SearchPopupDismissListener(this, toWidth, fromWidth));
				
		searchList.setAdapter(searchAdapter);
		popupShowing = true;
	}
	
	public com.facebook.CallbackManager facebookCallbacks;
	public com.facebook.share.widget.ShareDialog shareDialog;
	
	public void shareLink(ShareContent content, com.facebook.FacebookCallback callback) {
		// The check is on ShareLinkContent whatever type content is. When it fails, nothing is
		// shown and callback is never registered.
		if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
			shareDialog.registerCallback(facebookCallbacks, callback);
			shareDialog.show(content);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any exception from the current fragment, including a null one, is swallowed so the
		// Facebook callbacks still receive the result.
		try {
			Navigator.currentFragment().onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
		}
		facebookCallbacks.onActivityResult(requestCode, resultCode, data);			
	}

	/**
	 * Order: store the user, tell the current fragment, refresh the options menu and drawer, then
	 * fetch the follow list with no listener. Passing null hides the user header and clears
	 * followed ids through updateMenu.
	 */
	public void setUser(CompetitionUser user) {
		Api.currentUser = user;
		
		TabbedFragment f = Navigator.currentFragment();
		if (f!=null) {
			if (Api.currentUser!=null) {
				f.onContentReady();
			} else {
				f.onTabsHidden();
			}
		}
		
		supportInvalidateOptionsMenu();
		updateMenu();
		
		if (Api.currentUser!=null) {
			Api.getFollowRequest().withSession().execute((RequestListener) null);
		}		
	}

	public void setPlayEnabled(boolean enabled) {
		homeButton.setEnabled(enabled);
		// INVISIBLE rather than GONE keeps the buttons' layout space while they are disabled.
		playButtonMain.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
		menuButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
		
	}

	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content_frame, fragment, "");

		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		
		// commit throws IllegalStateException once the activity state has been saved; the
		// exception is caught and the replacement is dropped.
		try {
			transaction.commit();
		} catch (java.lang.IllegalStateException e) {

		}
	}
	
	
	public void onResume() {
		super.onResume();		
		
		com.facebook.appevents.AppEventsLogger.activateApp(this);
		// Each resume re-points Base and Navigator to this activity, so they hold the most
		// recently resumed screen.
		Base.setAppContext(this);
		Navigator.setActivity(this);
		
		refreshBadges();
		
		resumed = true;
		
		betsEnabled = isBetsEnabled();
		updateBadgeVisibility();
		
		io.presage.Presage.getInstance().adToServe("interstitial", new AdEventListener(this));
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		// Back is taken by the first branch that acts, in this order: search popup, left drawer,
		// right drawer, current fragment. Only when none consumes it does supportInvalidateOptionsMenu() run and the key pass
		// to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			
			if (popupShowing) {
				searchPopup.dismiss();
				popupShowing = false;
				return true;
			}
			
			
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);
				return true;
			}
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				drawerLayout.closeDrawer(Gravity.RIGHT);
				return true;
			}
			
			TabbedFragment f = Navigator.currentFragment();
			if (f!=null) {
				// isLoadable receives true when the back stack is empty, and a true result
				// consumes Back.
				if (f.isLoadable(getSupportFragmentManager().getBackStackEntryCount()<1)) {
					return true;
				}
			}
			
			// With exactly one back stack entry the tag is cleared; otherwise it becomes "unknown"
			// before the key goes on to super.
			if (getSupportFragmentManager().getBackStackEntryCount()==1) {
				Navigator.currentTag = "";
			} else {
				Navigator.currentTag = "unknown";
			}
			
			supportInvalidateOptionsMenu();
		}
		
		// Long presses are left to onKeyLongPress, and a short press toggles the left drawer.
		if ((keyCode == KeyEvent.KEYCODE_MENU) && !event.isLongPress()) {
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				// While the search field has focus, the drawer stays open.
				if (searchFocusPending  && !searchEdit.hasFocus()) {
					drawerLayout.closeDrawer(Gravity.LEFT);
				}
			} else {
				drawerLayout.openDrawer(Gravity.LEFT);
			}
		}
		
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.openDrawer(Gravity.LEFT);
			}
			if (searchEdit.requestFocus()) {
			}
			// Forces the soft keyboard to show for this window.
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		
		return super.onKeyUp(keyCode, event);
	}
	
	public boolean onSearchRequested() {
		if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.openDrawer(Gravity.LEFT);
		}
		if (searchEdit.requestFocus()) {
			searchFocusPending = false;
		}
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchEdit, 0);
		return super.onSearchRequested();
	}

	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Opens the drawer and raises the keyboard on the search field, as onSearchRequested does.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.openDrawer(Gravity.LEFT);
			}
			if (searchEdit.requestFocus()) {}
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(searchEdit, 0);
		}
		return super.onKeyLongPress(keyCode, event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Re-arms the Menu key's closing behaviour on each key down.
		searchFocusPending = true;		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		// The null check covers a stop before setContentView bound the drawer.
		if (drawerLayout!=null) {
			drawerLayout.closeDrawers();
		}
		resumed = false;
		super.onStop();
	}
	
	public void setHomeLoading(boolean loading) {
		// maybeRefresh starts a load only while this is false.
		homeLoading = loading;
	}
	
	@Override
	public void onPause() {
		resumed = false;
		super.onPause();
	}
	
}
