/*
 * Three-tab player list, sorted by popularity, activity or latest, with one header view
 * (hideLayout) placed over all the tabs. On each scroll callback, checkLoadMore compares the tab's
 * scroll offset with the last one seen. It slides the header out when the list moves down more
 * than 10 dp past one header height. It slides the header back in after an upward move of more
 * than 10 dp or near the top. Each list starts with a spacer header that PlayersLayoutListener
 * sizes to hideLayout, and every tab's LineSwipe progress bar is moved along with the header
 * during both animations.
 */
package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.sylario.Api;
import com.sylario.R;
import com.sylario.adapter.UserAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.util.DeviceUtils;

import widgets.LineSwipe;

/**
 * Three-tab player list with the same sliding header as PlayerStreamFragment. Here the header travels
 * its full height instead of half.
 */
public class PlayersFragment extends SimpleListFragment {


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_players;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.players);
    }

    @Override
    public int getTabCount() {
        return 3;
    }

    @Override
    protected void bindListView(ViewGroup root, int tab){
        View playersFrame = root.findViewById(R.id.players_cont);
        // Lists are looked up inside players_cont, so each tab's view id must live in that
        // container.
        listViews[tab] =  playersFrame.findViewById(getTabViewId(tab));

    }

    protected UserAdapter createPlayersAdapter(int pos) {
        return new UserAdapter(itemLists.get(pos));
    }


    @Override
    protected BaseArrayAdapter createAdapterForTab(int tab) {
        return createPlayersAdapter(tab);
    }

    @Override
    protected ServiceRequest createTabRequest(int tab, String start, String limit, String... ids) {
        // The tab index selects the sort order: tab 0 is popularity, 1 is activity and 2 is
        // latest. The array length must match getTabCount().
        String[] search = new String[]{"popularity", "activity", "latest"};
        return Api.getPlayersRequest()
                .withSession()
                .setPaging(start, limit)
                .setStateOrder("", search[tab]);
    }

    /**
     * Holds the last scroll offset seen per tab. It is sized from getTabCount() at construction,
     * which gives 3.
     */
    int[] scrollOffsets = new int[getTabCount()];

    /**
     * The header is removed from this container when hidden and re-added when shown. It is
     * captured in onActivityCreated, before any removal, while getParent() is still set.
     */
    ViewGroup parentLayout;
    View hideLayout;
    ObjectAnimator hideAnimator;
    ObjectAnimator showAnimator;

    /**
     * True while the header is shown or sliding in. It is flipped before each animation starts, so
     * later scroll events in the same direction do not restart it.
     */
    boolean visible =true;

    // Slides the header in when scrolling up and out when scrolling down.
    @Override
    protected void checkLoadMore(int tab, AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.checkLoadMore(tab, listView, firstVisibleItem, visibleItemCount, totalItemCount);
        if(getFirstChildView(tab)!=null){
            // A positive diff means the list moved back up since the last callback. For example,
            // offsets 500 then 450 give a diff of 50 px, which is converted to dp for the 10 dp
            // threshold.
            int diff = scrollOffsets[tab]-computeScrollOffset(tab);
            int diffDp = Math.round(DeviceUtils.pxToDp(diff, activity));
            // The header shows when it is hidden and either the list scrolled up more than 10 dp
            // or the offset is within one header height of the top.
            if(!visible && (diffDp>10 || computeScrollOffset(tab)<=hideLayout.getHeight())){
                visible=true;
                // Any running animation is cancelled before the new one starts, so two animators
                // never drive translationY at the same time.
                if(hideAnimator!=null)
                    hideAnimator.cancel();
                if(showAnimator!=null)
                    showAnimator.cancel();
                showAnimator = ObjectAnimator.ofFloat(hideLayout, "translationY", -hideLayout.getHeight(), 0);
                showAnimator.setDuration(300);
                showAnimator.addListener(new PlayersSlideInListener(this));
                showAnimator.addUpdateListener(new PlayersSlideInUpdateListener(this));
                showAnimator.start();
            }else if(visible && (diffDp<-10 && computeScrollOffset(tab)>hideLayout.getHeight())){
                visible=false;
                if(showAnimator!=null)
                    showAnimator.cancel();
                if(hideAnimator!=null)
                    hideAnimator.cancel();
                hideAnimator = ObjectAnimator.ofFloat(hideLayout, "translationY", 0, -hideLayout.getHeight());
                hideAnimator.setDuration(300);
                hideAnimator.addListener(new AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hideLayout.getLayoutParams();
                        // Once the header is off-screen it gets a negative top margin and is
                        // detached. PlayersSlideInListener resets the margin and re-adds it.
                        lp.topMargin = -hideLayout.getHeight();
                        hideLayout.invalidate();
                        if (hideLayout.getParent() != null) {
                            parentLayout.removeView(hideLayout);
                        }
                        hideAnimator=null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        hideAnimator=null;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                hideAnimator.addUpdateListener(new AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        for(int i=0; i<getTabCount(); i++){
                            LineSwipe ls = (LineSwipe) getListView(i).getParent();
                            // The bar follows the header: the rounded animated value plus the full
                            // height. With a 200 px header, -200 gives 0.
                            ls.setProgressBarTop(Math.round((Float) animation.getAnimatedValue())+hideLayout.getHeight());
                        }
                    }
                });
                hideAnimator.start();
            }
            // The offset is stored after the checks, so the next callback measures only the
            // movement since this one.
            scrollOffsets[tab]=computeScrollOffset(tab);
        }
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
    protected int getHeaderLayoutId(int tab) {
        // Each tab's list header is this spacer. PlayersLayoutListener sets its space_lay height
        // to the header height so the first rows start below the header.
        return R.layout.spaceholder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = activity.findViewById(R.id.players_cont);
        hideLayout = root.findViewById(R.id.hide_lay);
        parentLayout = (ViewGroup) hideLayout.getParent();
        // The header height is unknown until layout, so spacer sizing waits for the first global
        // layout.
        hideLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PlayersLayoutListener(this));

    }

}
