/*
 * Screen that lists partner bookmakers' versions of one bet, identified by the "bid" saved-state
 * string. onActivityCreated binds the list, swipe refresh, partner panel and pager, then calls
 * load(), and the Bookmaker[] result arrives in deliverResult. deliverResult refills items and the
 * list adapter and replaces the pager adapter. Tapping a row (onClick) opens the panel at that
 * row's pager page and tags the play button with that Bookmaker. PartnerPageListener keeps the tag
 * in step while swiping. PartnerCancelListener or isLoadable close the panel again.
 */
package com.sylario.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.adapter.PartnerAdapter;
import com.sylario.objects.Bookmaker;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.fragments.TabbedFragment;

import java.util.ArrayList;
import java.util.Collections;

import widgets.CirclePageIndicator;
import widgets.LineSwipe;

public class PartnerFragment extends TabbedFragment implements View.OnClickListener {

    /**
     * Never null: a missing "bid" becomes "", and onActivityCreated() pops the back stack when it is empty.
     */
    private String betId = "";
    /**
     * The views and the item list are assigned only in onActivityCreated, after betId has been
     * checked.
     */
    ListView list;
    /**
     * This raw list is shared with the PartnerAdapter and is read by index in onClick and
     * PartnerPageListener, so row i and pager page i are the same Bookmaker.
     */
    ArrayList items;
    LineSwipe swipeRefresh;
    LinearLayout partnerLayout;
    Button playButton;
    ViewPager pager;
    CirclePageIndicator pageIndicator;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_partner;
    }

    @Override
    protected ServiceRequest createRequest(Object... args) {
        // Only betId is sent, and any args passed in are ignored.
        return Api.getPartnersBetRequest().withSession().addParam("betId", betId);
    }

    public void setPagerAdapter(PartnerPagerAdapter adapter, int count){
        pager.setAdapter(adapter);
        // The pager keeps up to count pages on each side of the current one, so passing the
        // partner count keeps every page built. The empty initial adapter passes 1.
        pager.setOffscreenPageLimit(count);
        pageIndicator.setViewPager(pager);
    }

    @Override
    protected void deliverResult(Object result, int tab) {
        try{
            Bookmaker[] data = (Bookmaker[]) result;
            items.clear();
            // A failed load (null) leaves the list empty, and the adapter is still notified.
            if (data!=null)
                Collections.addAll(items, data);
            ((PartnerAdapter)list.getAdapter()).notifyDataSetChanged();
            // For a null result, data.length throws here after the list was already cleared. The
            // catch swallows it, so the pager keeps its previous pages.
            setPagerAdapter(new PartnerPagerAdapter(this, data), data.length);
        }
        catch (Exception e){}
        // This sits outside the try, so the refresh indicator stops even when the result could not
        // be applied.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean isLoadable(boolean backStackEmpty) {
        boolean result;
        // While the partner panel is showing, this call closes it and returns true without
        // consulting the base class.
        if(partnerLayout.getVisibility()==View.VISIBLE){
            playButton.setEnabled(false);
            partnerLayout.setVisibility(View.INVISIBLE);
            result=true;
        }else{
            result = super.isLoadable(backStackEmpty);
        }
        return result;

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        betId = savedInstanceState.getString("bid");
        if (betId == null)
            betId = "";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        if (betId.equals("")){
            Navigator.popBackStack(1);
            return;
        }
        activity.findViewById(R.id.cancel_btn).setOnClickListener(new PartnerCancelListener(this));
        items = new ArrayList();
        list = (ListView) activity.findViewById(getListIds()[0]);
        list.setAdapter(new PartnerAdapter(items, this));
        // The list's direct parent must be the LineSwipe in the layout, or this cast throws.
        swipeRefresh=(LineSwipe) list.getParent();
        swipeRefresh.setOnRefreshListener(new PartnerRefreshListener(this));

        partnerLayout = (LinearLayout) activity.findViewById(R.id.partner_lay);
        playButton = (Button) activity.findViewById(R.id.play2_btn);
        // The button stays disabled until a row is tapped. Its enabled state is the "panel open"
        // flag that PartnerCancelListener reads.
        playButton.setEnabled(false);
        playButton.setOnClickListener(new PartnerPlayListener(this));
        pager = (ViewPager) activity.findViewById(R.id.partner_pag);
        pageIndicator = (CirclePageIndicator) activity.findViewById(R.id.partner_dot);
        // An empty adapter is installed so the pager and indicator are set up before the first
        // result arrives.
        setPagerAdapter(new PartnerPagerAdapter(this, new Bookmaker[0]), 1);
        pageIndicator.setOnPageChangeListener(new PartnerPageListener(this));

        load();
    }

    @Override
    public void onClick(View v) {
        playButton.setEnabled(true);
        partnerLayout.setVisibility(View.VISIBLE);
        try{
            // Rows carry their position in the navtag tag. A missing tag makes the Integer
            // unboxing throw, and the catch then leaves the panel open on its current page.
            int position = (Integer) v.getTag(R.id.navtag);
            // This guards positions beyond the current items. For example, position 3 with 2 items
            // leaves the play tag unchanged.
            if(items.size()>position){
                playButton.setTag(items.get(position));
            }
            pager.setCurrentItem(position, false);
        }
        catch (Exception e){}
    }
}
