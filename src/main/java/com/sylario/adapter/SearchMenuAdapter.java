/*
 * Shows ranked users in the search menu, one fixed layout per row. createHolder caches the views
 * in a SearchMenuHolder. bindHolder fills the name, avatar, city and rank for each
 * CompetitionUser, then makes the whole row open that user's page.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;

import java.util.ArrayList;

public class SearchMenuAdapter extends BaseArrayAdapter {

    public SearchMenuAdapter(ArrayList arrList) {
        super(arrList);
        // Unlike the message, tag and user adapters, this list keeps the base adapter's animation
        // on.
        setAnimate(true);
    }

    public static void bindViews(SearchMenuHolder holder, View v) {
        holder.avatar = (ImageView) v.findViewById(R.id.avatar_img);
        holder.name = (TextView) v.findViewById(R.id.name_txt);
        holder.location = (TextView) v.findViewById(R.id.location_txt);
        holder.rank = (TextView) v.findViewById(R.id.rank_txt);
        holder.root = v;
    }

    @Override
    protected int getItemLayoutId(int p) {
        return R.layout.layout_search_menu;
    }

    @Override
    protected ViewHolder createHolder(View view, int type) {
        SearchMenuHolder holder = new SearchMenuHolder();
        bindViews(holder, view);
        ViewHolder vholder = new ViewHolder();
        vholder.viewType = getItemViewType(type);
        vholder.view = holder;

        return vholder;
    }

    @Override
    protected void bindHolder(ViewHolder vholder, int p) {
        final CompetitionUser item = (CompetitionUser) getItem(p);
        final SearchMenuHolder holder = (SearchMenuHolder) vholder.view;

        holder.name.setText(item.getDisplayName());

        holder.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(item.getAvatarUrl(), holder.avatar);

        holder.location.setText(item.city);

        // The rank shows as the position followed by a degree sign, for example 12°.
        holder.rank.setText(String.valueOf(item.position) + "°");
        // smaller text for longer rank numbers
        float textSize = context.getResources().getDimension(R.dimen.rank_text_1);
        // The checks run in order and each later one overrides the earlier ones, so the last
        // threshold passed wins: position 5 uses rank_text_1, 150 uses rank_text_3 and 12000 uses
        // rank_text_5.
        if (item.position > 9) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_2);
        }
        if (item.position > 99) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_3);
        }
        if (item.position > 999) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_4);
        }
        if (item.position > 9999) {
            textSize = context.getResources().getDimension(R.dimen.rank_text_5);
        }
        // getDimension returns pixels, so the size is applied in pixel units and is not scaled
        // again.
        holder.rank.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);

        // A negative position hides the rank, but INVISIBLE keeps its space, so the row layout
        // does not shift.
        holder.rank.setVisibility(item.position < 0 ? View.INVISIBLE : View.VISIBLE);

        Navigator.bindNavigation(holder.root, "user", item.id, item.getDisplayName());
    }
}
