/*
 * Lists users as tags, each with a title and an optional photo. bindHolder loads the photo from
 * the server's images path and gives each load a TagImageLoadListener for its position. That
 * listener reads and writes animatedPositions here, so each position fades in only once until
 * initAnimatedPositions replaces the map.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.sylario.Api;
import com.sylario.R;
import com.sylario.objects.UserSummary;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TagAdapter extends BaseArrayAdapter {

    /**
     * Maps a position to a Boolean and is filled by TagImageLoadListener; it stays null until
     * initAnimatedPositions runs.
     */
    Map animatedPositions;

    public TagAdapter(ArrayList arrList) {
        super(arrList);
        setAnimate(false);
    }

    public static void bindViews(TagHolder holder, View v) {
        holder.avatar = (ImageView) v.findViewById(R.id.avatar_img);
        holder.title = (TextView) v.findViewById(R.id.title_txt);
        holder.root = v;
    }

    @Override
    protected int getItemLayoutId(int p) {
        return R.layout.layout_tag;
    }

    protected int resolveType(UserSummary item) {
        // Every user maps to type 0, matching the single layout.
        return 0;
    }

    @Override
    protected int typeOfItem(Object obj) {
        return resolveType((UserSummary) obj);
    }

    @Override
    protected ViewHolder createHolder(View view, int type) {
        TagHolder holder = new TagHolder();
        bindViews(holder, view);
        ViewHolder vholder = new ViewHolder();
        vholder.viewType = getItemViewType(type);
        vholder.view = holder;

        return vholder;
    }

    @Override
    public void initAnimatedPositions() {
        super.initAnimatedPositions();
        animatedPositions = new HashMap();
    }

    @Override
    protected void bindHolder(ViewHolder vholder, int p) {
        final UserSummary item = (UserSummary) getItem(p);
        final TagHolder holder = (TagHolder) vholder.view;
        holder.title.setText(item.userName);

        // userPhoto must be non-null here; an empty name hides the avatar, and INVISIBLE keeps its
        // space.
        if (!item.userPhoto.equals("")) {
            ImageViewAware imageAware = new ImageViewAware(holder.avatar, false);
            // The photo address is Api.baseUrl, then /images/, then userPhoto, for example
            // base/images/a.png.
            ImageLoader.getInstance().displayImage(Api.baseUrl + "/images/" + item.userPhoto, imageAware, new TagImageLoadListener(this, p));
            holder.avatar.setVisibility(View.VISIBLE);
        } else {
            holder.avatar.setVisibility(View.INVISIBLE);
        }
    }
}
