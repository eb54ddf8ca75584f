/*
 * Base fragment for screens whose content switches between tabs chosen through a RadioGroup. The
 * content view is inflated once and reused when the fragment's view is recreated, so the tab views
 * and their state survive. A radio id maps to a tab by its position in getRadioIds. switchTab
 * hides the old tab's view, found through getListIds, and shows the new one. load either sends a
 * ServiceRequest from createRequest or runs a TabLoadTask, and both paths end in deliverResult,
 * which subclasses can handle by overriding the empty hooks.
 */
package com.brirenex.cavagrande.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.brirenex.cavagrande.ColorResources;
import com.brirenex.cavagrande.LayoutRes;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.ViewIds;
import com.brirenex.cavagrande.util.HttpRequests;

import java.util.Arrays;

public class TabbedFragment extends Fragment {

	protected TabbedFragment selfRef;
	public RadioGroup tabGroup;
	public FragmentActivity activity;
	public ViewGroup contentView;
	/**
	 * Non-null while a TabLoadTask is pending or running; load starts no second task until this is
	 * cleared.
	 */
	TabLoadTask loadTask;
	/**
	 * Index of the visible tab, starting at 0.
	 */
	int selectedTab=0;
	boolean viewRecreated=false;
	
	
	protected int getLayoutResId() {
		return 0;
	}
	

	public void reload(){
		load();
	}
	
	public String getTitle(){
		return null;
	}
	

	
	public void onContentReady(){
		
	}
	
	public void onTabsHidden(){
		
	}
	
	protected int getSelectedTab(){
		return selectedTab;
	}
	protected int[] getListIds(){
		return new int[]{
				ViewIds.list_1,
				ViewIds.list_2,
				ViewIds.list_3,
				ViewIds.list_4,
				ViewIds.list_5,
				ViewIds.list_6,
				ViewIds.list_7,
				ViewIds.list_8,
				ViewIds.list_9,
				ViewIds.list_10};
	}
	
	protected int getTabGroupId(){
		return ViewIds.tabs;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The view is built only on the first call, so setupViews and the tab listener are wired
		// once.
		if (contentView == null) {
			viewRecreated = false;
			contentView = (ViewGroup) inflater.inflate(getLayoutResId(),
					container, false);
			tabGroup = (RadioGroup) contentView.findViewById(getTabGroupId());
			setupViews(contentView);

			if (tabGroup != null) {
				tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
				// Shows the tab whose radio button is already checked in the inflated layout; with
				// none checked (-1), tab 0 stays selected as the layout shows it.
				if (tabGroup.getCheckedRadioButtonId() != -1) {
					selectTab(tabGroup.getCheckedRadioButtonId());
				}
			}
		} else {
			// On later calls the cached view is detached from its old parent so the new container
			// can take it.
			viewRecreated = true;
			if (contentView.getParent() != null) {
				// A view still animating out of its old container keeps that parent until its
				// transition is ended.
				((ViewGroup) contentView.getParent()).endViewTransition(contentView);
			}
			if (contentView.getParent() != null) {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
		}
		selfRef = this;
		
		Bundle b = getArguments();
		// Arguments are reapplied on every call, including when the view is reused.
		if (b != null) {
			onRestoreState(b);
		}
		
		return contentView;
	}
	
	protected ServiceRequest createRequest(Object... params){
		return null;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Both items are removed before inflating so they are not added twice when the menu
		// already holds them.
		menu.removeItem(ViewIds.action_check_connection);
		menu.removeItem(ViewIds.action_share);
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(LayoutRes.main, menu);
		// The connection-check item is shown only while offline.
		menu.findItem(ViewIds.action_check_connection).setVisible(
				!HttpRequests.isOnline());
		MenuItem item = menu.findItem(ViewIds.action_share);
		
		item.setVisible(canShare());
		item.setOnMenuItemClickListener(getShareListener());
	}



	

	protected void setupViews(ViewGroup view) {
		
		
	}






	protected void onResult(Object list) {

	}

	protected void deliverResult(Object list, int tab) {
		onResult(list);
	}

	public boolean isLoadable(boolean noCache) {
		return false;
	}




	protected int[] getRadioIds() {

		return new int[] { ViewIds.radio0, ViewIds.radio1, ViewIds.radio2, ViewIds.radio3,
				ViewIds.radio4, ViewIds.radio5, ViewIds.radio6, ViewIds.radio7,
				ViewIds.radio8, ViewIds.radio9 };
	}
	
	public boolean canShare(){
		return false;
	}
	
	public MenuItem.OnMenuItemClickListener getShareListener(){
		return null;
	}

	protected void cancelLoad() {

		// Only a running task is cancelled; a task that is still pending stays in loadTask.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
			loadTask = null;
		}

	}
	
	protected int getActionBarColor(){
		return getResources().getColor(ColorResources.actionbar_color);	
	}

	public void selectTab(int id) {
		// Maps the radio id to an index; an id that is not in getRadioIds gives a negative index.
		int tab = indexOfTab(id);
		switchTab(tab);
	}

	public void load(Object... params) {
		int tab = getSelectedTab();

		ServiceRequest request = createRequest(params);
		if (request != null) {
			// The callback carries the tab selected now, so a result that arrives after a tab
			// switch is still tagged with the tab that asked for it.
			request.execute(new TabResultCallback(this,tab));
		} else {

			if (loadTask == null) {
				loadTask = new TabLoadTask(this);
				loadTask.execute(params);
			}
			
		}
	}

	protected void hideTabView(int i) {
		contentView.findViewById(getTabViewId(i)).setVisibility(View.GONE);
	}
	
	protected void onRestoreState(Bundle savedInstanceState){
		
	}

	protected Object loadInBackground(Object... params) {
		return null;

	}

	protected void showTabView(int i) {
		contentView.findViewById(getTabViewId(i)).setVisibility(
				View.VISIBLE);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// PagedListFragment.checkAutoLoad skips its online check while this field is null.
		activity=(FragmentActivity)getActivity();
		if(activity instanceof AppCompatActivity)
		{
			ActionBar ab=((AppCompatActivity)activity).getSupportActionBar();
			
			if(ab!=null)
			{
				ab.setBackgroundDrawable(new  ColorDrawable(getActionBarColor()));
				
				if(getTitle()!=null){
					ab.setTitle(getTitle());
				}
			
			}
		}
		
		setHasOptionsMenu(true);
	}

	protected int getTabViewId(int i) {
		return getListIds()[i];
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a running background load when the fragment is destroyed.
		cancelLoad();
	}

	// the radio ids are searched with binarySearch, so they must be in ascending order
	protected int indexOfTab(int id) {
		int[] radios = getRadioIds();
		return Arrays.binarySearch(radios, id);
	}

	protected void switchTab(int tab) {
		// The old index is used to hide its view before selectedTab changes.
		hideTabView(selectedTab);
		selectedTab = tab;
		showTabView(selectedTab);
	}

}
