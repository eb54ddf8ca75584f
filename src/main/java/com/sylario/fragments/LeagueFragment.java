/*
 * Lists the games of one championship. The icon, the names and the sport come from arguments, and
 * the games request is filtered by championship, sport and the day chosen in ChampionshipFragment.
 * onPageLoaded hands each page to loadMatches, which updates the base class's per-tab page
 * numbers, page sizes and exhausted and loading flags itself. It also inserts a date header row
 * before the first game of each new day. lastDates is reset on reload and on refresh, so the
 * headers start over from the first page.
 */
package com.sylario.fragments;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;
import com.sylario.BetsActivity;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.adapter.MatchAdapter;
import com.sylario.objects.Game;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.objects.ListItem;

import java.util.GregorianCalendar;

public class LeagueFragment extends SimpleListFragment {

    TextView titleView;
    ImageView iconView;

    /**
     * These are navigation arguments. Each starts empty, and onRestoreState overwrites only the
     * keys present in the bundle.
     */
    String iconUrl = "";
    String newName = "";
    String originalName = "";
    String sport = "";

    // last seen match date, index 0 for cached results and 1 for web results
    GregorianCalendar lastDates[] = new GregorianCalendar[2];

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_league;
    }

    @Override
    public void reload() {
        // A fresh array clears both remembered dates, so the first game after a reload gets a date
        // header again.
        lastDates = new GregorianCalendar[2];
        super.reload();
    }

    @Override
    protected void onRefreshStart() {
        lastDates = new GregorianCalendar[2];
        super.onRefreshStart();
    }

    @Override
    protected ServiceRequest createTabRequest(int index, String recordId, String offset, String... extras) {
        // times is indexed by ChampionshipFragment.lastSelectedSport, so that value must be 0, 1
        // or 2; any other value throws ArrayIndexOutOfBoundsException.
        String[] times = {"today", "tomorrow", "all"};
        return Api.getGamesRequest().withSession().setPaging(recordId, offset)
                .addParam("championship", originalName)
                .addParam("sport",sport)
                .addParam("day", times[ChampionshipFragment.lastSelectedSport]);
    }

    @Override
    public boolean isOffsetBased() {
        // With false, loadMatches advances pageNumbers by the page size rather than by one page.
        return false;
    }

    protected Game[] loadMatches(int index, Game[] items) {

        // onItemsLoaded is told whether this is the first page, and its result replaces items; a
        // null result takes the else branch below.
        items = (Game []) onItemsLoaded(index, items, pageNumbers[index] == getStartPage());

        // For a tab whose page size is 0 or that is already exhausted, nothing is added and
        // loadingFlags is left as it was.
        if (pageSizes[index] != 0 && !exhaustedFlags[index]) {
            if (items != null) {

                onLoadStart(index);

                // When computeNextOffset falls below the page size, this is the last page. An
                // empty first page shows no content, any other last page shows no more content,
                // and the tab is flagged exhausted in both cases.
                if (computeNextOffset(items, pageNumbers[index] == getStartPage(), items.length) < pageSizes[index]) {

                    if (pageNumbers[index] <= getStartPage() && items.length == 0)
                        markNoContent(index);
                    else {
                        markNoMoreContent(index);
                    }

                    exhaustedFlags[index] = true;
                }

                // The first page replaces whatever the adapter held before, such as rows shown
                // before a refresh.
                if (pageNumbers[index] == getStartPage() ) {
                    adapters.get(index).clear();
                }
                for (int i = 0; i < items.length ; i++) {
                    GregorianCalendar calendar = DateUtils.toCalendar(items[i].stampStart);
                    // a date header row goes before the first match of each new day
                    if (lastDates[(dataSource == CachePolicy.CACHE)?(0):(1)] == null || DateUtils.isNewDay(lastDates[(dataSource == CachePolicy.CACHE)?(0):(1)], calendar) ) {
                        // The header row is a Game built from the start stamp and newName, placed
                        // in the list just ahead of the real game.
                        itemLists.get(index).add(new Game(items[i].stampStart, newName));
                    }
                    // The date is kept per source, so cached pages and web pages each compare
                    // against their own last day.
                    lastDates[(dataSource == CachePolicy.CACHE)?(0):(1)] = calendar;

                    // Each game is given the championship icon and original name before
                    // BetsActivity.applyMatch receives it.
                    items[i].setTeams(iconUrl, originalName);

                    BetsActivity.applyMatch(items[i]);

                    itemLists.get(index).add(items[i]);
                }

                adapters.get(index).notifyDataSetChanged();

                // Example: starting from 0 with a page size of 20, the counter becomes 20, and the
                // page size used for later pages becomes getIncrementSize.
                pageNumbers[index] += (isOffsetBased()) ? 1 : pageSizes[index];

                if (!isOffsetBased())
                    pageSizes[index] = getIncrementSize();

            } else {

                // A null page restores the previous status and stops further paging for this tab.
                restoreStatus(index);
                exhaustedFlags[index] = true;

            }

            // The loading flag is cleared whether the page held items or was null.
            loadingFlags[index] = false;
        }

        return items;
    }

    @Override
    protected ListItem[] onPageLoaded(int index, ListItem[] items) {
        return loadMatches(index, (Game[]) items);
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        if (bundle.containsKey("icon"))
            iconUrl = bundle.getString("icon");
        if (bundle.containsKey("new_name"))
            newName = bundle.getString("new_name");
        if (bundle.containsKey("original_name"))
            originalName = bundle.getString("original_name");
        if (bundle.containsKey("sport"))
            sport = bundle.getString("sport");

    }

    @Override
    protected BaseArrayAdapter createAdapterForTab(int index) {
        return newAdapter(index);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // A null or empty icon, new name or original name pops this screen; sport is not checked.
        if (iconUrl == null || iconUrl.equals("") || newName == null || newName.equals("") || originalName == null || originalName.equals(""))
            Navigator.popBackStack(1);

        titleView = (TextView) activity.findViewById(R.id.title_txt);
        iconView = (ImageView) activity.findViewById(R.id.icon_img);

        activity.findViewById(R.id.back_btn).setOnClickListener(new LeagueBackListener(this));

        titleView.setText(newName);
        // ImageLoader fetches iconUrl into the icon view asynchronously.
        ImageLoader.getInstance().displayImage(iconUrl, iconView);

    }

    protected MatchAdapter newAdapter(int index) {
        // The adapter also gets the sport, along with the tab's item list that loadMatches fills.
        return new MatchAdapter(itemLists.get(index), sport);
    }
}
