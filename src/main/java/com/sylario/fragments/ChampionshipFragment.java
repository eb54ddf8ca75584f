/*
 * Shows league lists for one sport, picked from a spinner, in three tabs, one per day filter. Each
 * tab owns a list, a ListView and a LineSwipe parent at the same array index, and
 * onActivityCreated fills all three arrays. createRequest builds the request from the selected
 * tab's day and the current sportIndex. deliverResult replaces that tab's list with the returned
 * teams and stops its refresh indicator. The spinner listener, swipe-to-refresh, selectTab and
 * onActivityCreated all call load.
 */
package com.sylario.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.LeagueAdapter;
import com.sylario.adapter.SportSpinnerAdapter;
import com.sylario.objects.Team;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.fragments.TabbedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import widgets.LineSwipe;

public class ChampionshipFragment extends TabbedFragment {

    /**
     * Holds the selected tab index, not a sport; being static it outlives the fragment, and -1
     * means no tab was chosen yet.
     */
    public static int lastSelectedSport = -1;

    int sportIndex = 0;
    ArrayList[] sportLists = new ArrayList[getListCount()];
    ListView[] sportListViews = new ListView[getListCount()];
    Spinner sportSpinner;
    LineSwipe[] sportSwipeLayouts = new LineSwipe[getListCount()];
    boolean[] sportLoaded = new boolean[3];

    /**
     * The array fields above call this while the object is constructed, so an override must not
     * rely on instance state.
     */
    protected int getListCount() {
        return 3;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_championship;
    }

    @Override
    protected ServiceRequest createRequest(Object... objects) {
        // The tab index picks the day filter: tab 0 sends "today", 1 "tomorrow" and 2 "all"; any
        // higher index throws.
        String day = (new String[]{"today", "tomorrow", "all"})[getSelectedTab()];
        String sport = getSportName(sportIndex);

        return Api.getChampionshipsRequest().withSession().addParam("day", day).addParam("sport", sport);
    }

    /**
     * Maps 0, 1 and 2 to the sport names the request expects; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    String getSportName(int sportIndex) {
        return (new String[]{"calcio", "tennis", "basket"})[sportIndex];
    }

    @Override
    protected void deliverResult(Object result, int itemIndex) {
        // Any exception, such as a result that is not a Team array, is swallowed here.
        try {
            Team[] teams = (Team[]) result;
            sportLists[itemIndex].clear();
            // A failed load (null) leaves the list empty, and still notifies and stops refreshing.
            if (teams != null)
                Collections.addAll(sportLists[itemIndex], teams);
            ((LeagueAdapter) sportListViews[itemIndex].getAdapter()).notifyDataSetChanged();

            // stop refreshing
            sportSwipeLayouts[itemIndex].setRefreshing(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void selectTab(int index) {
        super.selectTab(index);

        // Checked after super.selectTab has switched tabs, so load builds its request for the new
        // tab's day.
        if (!sportLoaded[getSelectedTab()]) {
            load();
        }

        lastSelectedSport = getSelectedTab();
    }

    @Override
    protected void hideTabView(int tabIndex) {
        if (sportSwipeLayouts[tabIndex] != null) {
            sportSwipeLayouts[tabIndex].setVisibility(View.GONE);
        }
    }

    @Override
    protected void showTabView(int tabIndex) {
        if (sportSwipeLayouts[tabIndex] != null) {
            sportSwipeLayouts[tabIndex].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle state) {
        // call super
        super.onActivityCreated(state);

        // prefs
        SharedPreferences prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);

        // The hint toast shows only while the "championshipped" flag is unset, and the flag is
        // saved before the toast.
        if (!prefs.getBoolean("championshipped", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("championshipped", true);
            editor.apply();

            Toast.makeText(activity, R.string.bet_on_others, Toast.LENGTH_LONG).show();
        }

        activity.findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(this));

        sportSpinner = (Spinner) activity.findViewById(R.id.sport_sel);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            sportSpinner.getBackground().setColorFilter(0xFF363636, PorterDuff.Mode.MULTIPLY);

        String[] sports = new String[]{
                activity.getString(R.string.soccer),
                activity.getString(R.string.tennis),
                activity.getString(R.string.basket),
        };
        sportSpinner.setAdapter(new SportSpinnerAdapter(new ArrayList<String>(Arrays.asList(sports))));

        sportSpinner.setOnItemSelectedListener(new SportSelectedListener(this));
        // Fills the per-tab slots; each ListView's parent must be a LineSwipe or the cast throws.
        for (int i = 0; i < getListCount(); i++) {
            sportLists[i] = new ArrayList();
            sportListViews[i] = (ListView) activity.findViewById(getListIds()[i]);
            // Each list gets its own adapter, starting with sport 0.
            sportListViews[i].setAdapter(new LeagueAdapter(sportLists[i], getSportName(0)));
            sportSwipeLayouts[i] = (LineSwipe) sportListViews[i].getParent();

            sportSwipeLayouts[i].setOnRefreshListener(new SwipeRefreshListener(this));
        }

        // Applies only while the static is still -1, defaulting to tab 2, the "all" filter.
        if (lastSelectedSport < 0) {
            lastSelectedSport = 2;
            selectTab(getRadioIds()[lastSelectedSport]);
        }

        // load data
        load();
    }
}
