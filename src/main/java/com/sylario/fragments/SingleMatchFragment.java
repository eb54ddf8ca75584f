/*
 * Shows one match's details and market quotes, using the Game held by the hosting PlayActivity
 * instead of loading one. The id restored from the arguments must equal that game's id, or the
 * screen pops itself. onActivityCreated then fills the title, the icon and a header row, adds a 50
 * dp footer spacer, sets the quote adapter and copies the game's markets into its list.
 */
package com.sylario.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Navigator;
import com.sylario.PlayActivity;
import com.sylario.R;
import com.sylario.adapter.QuotationAdapter;
import com.sylario.objects.Game;
import com.sylario.objects.Market;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.util.DeviceUtils;
import com.brirenex.cavagrande.fragments.TabbedFragment;

import java.util.ArrayList;

public class SingleMatchFragment  extends TabbedFragment {
    /**
     * 0 means no id was restored; onActivityCreated treats any id of 0 or less as missing.
     */
    int matchId = 0;
    Game match = null;
    TextView titleView;
    ImageView iconView;
    TextView categoryView;
    TextView timeView;
    TextView matchView;
    ListView quoteList;

    QuotationAdapter quoteAdapter;
    /**
     * This is the backing list of the quote adapter; markets are appended to it and the adapter is
     * then notified.
     */
    ArrayList<Market> quotes = new ArrayList<Market>();

    @Override
    protected int getLayoutResId() {

        return R.layout.fragment_single_match;
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        if (bundle.containsKey("id"))
            matchId = bundle.getInt("id");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The hosting activity must be a PlayActivity; any other host fails this cast.
        match = ((PlayActivity)activity).game;

        // Pops itself, and sets up nothing, unless the activity's game is present and has the id
        // given in the arguments.
        if (matchId <= 0 || match == null || match.id != matchId) {
            Navigator.popBackStack(1);
            return;
        }

        titleView = (TextView) activity.findViewById(R.id.title_txt);
        iconView = (ImageView) activity.findViewById(R.id.icon_img);

        activity.findViewById(R.id.back_btn).setOnClickListener(new SingleMatchBackListener(this));

        quoteList = (ListView)activity.findViewById(R.id.quote_lst);
        quoteAdapter = new QuotationAdapter(quotes,  activity.getLayoutInflater());

        View head = activity.getLayoutInflater().inflate(R.layout.header_single_match, null);
        quoteList.addHeaderView(head);

        categoryView = (TextView)head.findViewById(R.id.category_txt);
        timeView = (TextView)head.findViewById(R.id.time_txt);
        matchView = (TextView)head.findViewById(R.id.match_txt);

        titleView.setText(match.name);
        // The home-team value serves as the icon URL, and the away-team value as the category
        // text.
        ImageLoader.getInstance().displayImage(match.homeTeam, iconView);
        categoryView.setText(match.awayTeam );
        // The start stamp is converted twice: once for the day-and-month text and once for the
        // hour placed into the hours_x string.
        timeView.setText(DateUtils.format(DateUtils.toCalendar(match.stampStart), "EEEE d MMMM") + " " + activity.getString(R.string.hours_x, DateUtils.formatHour(DateUtils.toCalendar(match.stampStart))));
        matchView.setText(match.name );

        View foot = activity.getLayoutInflater().inflate(R.layout.spaceholder, null);
        View space = foot.findViewById(R.id.space_lay);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // The space view's existing params object is changed in place to 50 dp, truncated to an
        // int, and requestLayout after adding the footer applies it.
        params.height = (int) DeviceUtils.dpToPx(50.0f, activity);
        quoteList.addFooterView(foot);
        foot.requestLayout();
        quoteList.setAdapter(quoteAdapter);

        // Markets are appended after the adapter is set, and notifyDataSetChanged then shows them.
        for (Market market : match.markets) {
            quotes.add(market);
        }
        quoteAdapter.notifyDataSetChanged();
    }
}
