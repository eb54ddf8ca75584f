/*
 * Shows a paged news list for the player id restored from the "pid" state entry, and slides its
 * hide_lay header out of the way while scrolling. The base list fragment drives paging and calls
 * checkLoadMore on scroll. This class compares each tab's scroll offset with the one from the
 * previous call, then runs one of two ObjectAnimators on translationY and keeps visible in step.
 * The StreamSlide listeners react to each animation's end and frames, and StreamLayoutListener
 * runs once layout gives the header a height.
 */
package com.sylario.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.adapter.StreamAdapter;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.util.DeviceUtils;

/**
 * News list for one player. Its header (hide_lay) slides away on downward scroll and back on
 * upward scroll.
 */
public class PlayerStreamFragment extends SimpleListFragment {
    /**
     * Never null: onRestoreState turns a missing "pid" into "", and onActivityCreated() leaves the screen when it
     * is empty.
     */
    private String playerId = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stream;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.news);
    }

    /**
     * Builds a StreamAdapter over the base class's item list at index pos; createAdapterForTab
     * sends every tab here.
     */
    protected StreamAdapter createNewsAdapter(int pos) {
        return new StreamAdapter(itemLists.get(pos));
    }


    @Override
    protected BaseArrayAdapter createAdapterForTab(int tab) {
        return createNewsAdapter(tab);
    }

    /**
     * Sorting is fixed to state "all" with an empty order, so only the paging values and the
     * player id change between calls.
     */
    @Override
    protected ServiceRequest createTabRequest(int tab, String start, String limit, String... ids) {
        // The tab index is not used. Every tab sends the same request, built from start, limit and
        // playerId.
        return Api.getNewsRequest()
                .withSession()
                .setPaging(start, limit)
                .setStateOrder("all", "")
                .addParam("playerId", playerId);
    }

    /**
     * One slot per tab, holding the scroll offset seen at the previous callback.
     */
    int[] scrollOffsets = new int[getTabCount()];

    ViewGroup parentLayout;
    /**
     * The sliding header, found as hide_lay in contentView during onActivityCreated, so it is null
     * before then.
     */
    View hideLayout;
    /**
     * At most one of these runs at a time: each branch cancels both before starting a new one, so
     * a reversed scroll never leaves two animations driving translationY.
     */
    ObjectAnimator hideAnimator;
    ObjectAnimator showAnimator;

    /**
     * Flips when an animation starts, not when it ends, so further scroll callbacks during the 300
     * ms run do not start the same animation again.
     */
    boolean visible =true;
    /**
     * While true, checkLoadMore leaves the header alone.
     */
    boolean hidden = false;

    // Slides the header in when scrolling up and out when scrolling down.
    @Override
    protected void checkLoadMore(int tab, AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The base paging check runs first, so more news loads even while the header logic is
        // skipped.
        super.checkLoadMore(tab, listView, firstVisibleItem, visibleItemCount, totalItemCount);
        // While the fragment is hidden, the whole header check is skipped and scrollOffsets is
        // left unchanged.
        if(getFirstChildView(tab)!=null && !hidden){
            // Positive when the list moved toward the top since the last callback; e.g. offset 500
            // then 460 gives 40.
            int diff = scrollOffsets[tab]-computeScrollOffset(tab);
            // Converts the pixel difference so that the 10 threshold is in dp. For example, 40 px
            // at density 2 is 20 dp, which is enough to show the header.
            int diffDp = Math.round(DeviceUtils.pxToDp(diff, activity));
            // Shows after more than 10 upward, or whenever the offset is within one header height
            // of the top.
            if(!visible && (diffDp>10 || computeScrollOffset(tab)<=hideLayout.getHeight())){
                visible=true;
                if(hideAnimator!=null)
                    hideAnimator.cancel();
                if(showAnimator!=null)
                    showAnimator.cancel();
                // Starts at minus half the header height, matching the half-height spacer; a 200
                // px header starts at -100.
                showAnimator = ObjectAnimator.ofFloat(hideLayout, "translationY",  -(hideLayout.getHeight()/2), 0);
                showAnimator.setDuration(300);
                showAnimator.addListener(new StreamSlideInListener(this));
                showAnimator.addUpdateListener(new StreamSlideInUpdateListener(this));
                showAnimator.start();
            }else if(visible && (diffDp<-10 && computeScrollOffset(tab)>hideLayout.getHeight())){
                visible=false;
                if(showAnimator!=null)
                    showAnimator.cancel();
                if(hideAnimator!=null)
                    hideAnimator.cancel();
                // Ends at minus half the height, the mirror of the show animation's start; a 200
                // px header ends at -100.
                hideAnimator = ObjectAnimator.ofFloat(hideLayout, "translationY", 0, -hideLayout.getHeight()/2);
                hideAnimator.setDuration(300);
                hideAnimator.addListener(new StreamSlideOutListener(this));
                hideAnimator.addUpdateListener(new StreamSlideOutUpdateListener(this));
                hideAnimator.start();
            }
            // Stored on every call, so diff measures movement per callback, not movement since the
            // last toggle.
            scrollOffsets[tab]=computeScrollOffset(tab);
        }
    }




    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // When isHidden is true and the header had slid out, it is brought back so it isn't left
        // off-screen.
        hidden = isHidden;
        if(!visible && isHidden){
            visible=true;
            if(hideAnimator!=null)
                hideAnimator.cancel();
            if(showAnimator!=null)
                showAnimator.cancel();
            // The same slide-in as in checkLoadMore, but with its own listeners for the hidden
            // case.
            showAnimator = ObjectAnimator.ofFloat(hideLayout, "translationY", -(hideLayout.getHeight()/2), 0);
            showAnimator.setDuration(300);
            showAnimator.addListener(new StreamShowAtTopListener(this));
            showAnimator.addUpdateListener(new StreamShowAtTopUpdateListener(this));
            showAnimator.start();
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
    protected void onRestoreState(Bundle state) {
        playerId = state.getString("pid");
        if (playerId == null)
            playerId = "";
    }

    /**
     * Each tab gets the spaceholder layout as its list header; the layout listener sizes it once
     * the header is measured.
     */
    @Override
    protected int getHeaderLayoutId(int tab) {
        return R.layout.spaceholder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Base setup runs first so that contentView exists before hide_lay is looked up.
        super.onActivityCreated(savedInstanceState);

        // Without a player the request has no target, so one back-stack entry is popped.
        if (playerId.equals("")){
            Navigator.popBackStack(1);
        }


        hideLayout = contentView.findViewById(R.id.hide_lay);
        // Kept because the slide-out listener removes hideLayout from this parent and the slide-in
        // listeners add it back.
        parentLayout = (ViewGroup) hideLayout.getParent();
        load();

        // The header height is only known after layout, so the spacers are sized in that callback.
        hideLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StreamLayoutListener(this));
    }

}
