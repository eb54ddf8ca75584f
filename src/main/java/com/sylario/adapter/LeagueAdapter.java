/*
 * Lists teams with a name, a games count and a flag, and each row navigates to the championships
 * screen. The sport given at construction is copied onto every bound item's label before
 * navigation, so the object handed to navigation carries it.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.R;
import com.sylario.Navigator;
import com.sylario.objects.Team;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;

import java.util.ArrayList;

public class LeagueAdapter extends BaseArrayAdapter
{

    /**
     * Sport name set at construction and written into each item as it is bound.
     */
    public String sport = "";

    public LeagueAdapter(ArrayList<Team> items, String sport) {
        super(items);
        this.sport = sport;
    }

    public static void bindViews(LeagueViewHolder holder, View itemView) {
        holder.name = (TextView) itemView.findViewById(R.id.name_txt);
        holder.match= (TextView) itemView.findViewById(R.id.match_txt);
        holder.icon = (ImageView) itemView.findViewById(R.id.icon_img);
        holder.itemView = itemView;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.layout_league;
    }

    protected int viewTypeOf(Team item) {
        return 0;
    }

    @Override
    protected int typeOfItem(Object object) {
        return viewTypeOf((Team) object);
    }



    @Override
    protected ViewHolder createHolder(View view, int type) {
        LeagueViewHolder league = new LeagueViewHolder();
        bindViews(league, view);

        ViewHolder holder = new ViewHolder();
        holder.viewType = getItemViewType(type);
        holder.view = league;
        return holder;
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        Team league = (Team) getItem(position);
        LeagueViewHolder row = (LeagueViewHolder) holder.view;

        row.name.setText(league.name);

        // A positive count gets a plus sign: 5 shows '+5', while 0 stays '0'.
        String games = (league.gamesCount > 0 ? "+" : "") + league.gamesCount;
        row.match.setText(games);

        row.icon.setImageBitmap(null);
        // An empty flag leaves the icon blank, because the bitmap was already cleared above for
        // recycled rows.
        if (!league.flag.equals("")) {
            ImageLoader.getInstance().displayImage(league.getFlagUrl(), row.icon);
        }


        // This changes the Team held by the list itself; the id passed is always 0 and the item
        // goes as the navigation extra.
        league.label = this.sport;
        Navigator.bindNavigation(row.itemView, "championships", 0L, league);

    }

}
