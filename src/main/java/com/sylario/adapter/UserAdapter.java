/*
 * Shows ranked users with their stats and a follow toggle, one fixed layout per row. bindHolder
 * fills each row from a CompetitionUser and sizes the rank text by its digit count. It wires the
 * toggle to FollowClickListener, which reads the player id from the button's tag and posts the
 * follow request.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;

public class UserAdapter extends BaseArrayAdapter {

    public UserAdapter(ArrayList arrList) {
        super(arrList);
        setAnimate(false);
    }

    public static void bindViews(UserHolder holder, View v) {
        holder.avatar = (ImageView) v.findViewById(R.id.avatar_img);
        holder.name = (TextView) v.findViewById(R.id.name_txt);
        holder.location = (TextView) v.findViewById(R.id.location_txt);
        holder.rank = (TextView) v.findViewById(R.id.rank_txt);
        holder.point = (TextView) v.findViewById(R.id.point_txt);
        holder.percentage = (TextView) v.findViewById(R.id.percentage_txt);
        holder.follower = (TextView) v.findViewById(R.id.follower_txt);
        holder.follow = (ToggleButton) v.findViewById(R.id.follow_btn);
        holder.root = v;
    }

    @Override
    protected int getItemLayoutId(int p) {
        return R.layout.layout_user;
    }

    @Override
    protected ViewHolder createHolder(View view, int type) {
        UserHolder holder = new UserHolder();
        bindViews(holder, view);
        ViewHolder vholder = new ViewHolder();
        vholder.viewType = getItemViewType(type);
        vholder.view = holder;

        return vholder;
    }

    @Override
    protected void bindHolder(ViewHolder vholder, int p) {
        final CompetitionUser item = (CompetitionUser) getItem(p);
        final UserHolder holder = (UserHolder) vholder.view;

        holder.name.setText(item.getDisplayName());

        holder.avatar.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(item.getAvatarUrl(), holder.avatar);

        holder.location.setText(item.city);

        holder.rank.setText(String.valueOf(item.position) + "°");

        // Later checks override earlier ones, so the last threshold passed picks the size:
        // position 7 gets rank_text_1, 42 gets rank_text_2 and 5000 gets rank_text_4.
        float textSize = context.getResources().getDimension(R.dimen.rank_text_1);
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
        holder.rank.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        // A negative position hides the rank while keeping its space in the layout.
        holder.rank.setVisibility(item.position < 0 ? View.INVISIBLE : View.VISIBLE);

        holder.point.setText(NumberUtils.format(item.points));
        // chances is rounded to the nearest whole number and shown as a percentage, for example
        // 66.5 becomes 67%.
        holder.percentage.setText(String.valueOf(Math.round(item.chances)) + "%");

        holder.follower.setText(item.follower + "");

        // The toggle is hidden when no one is signed in, and on the signed-in user's own row.
        holder.follow.setVisibility((Api.currentUser == null || item.id == Api.currentUser.id) ? View.GONE : View.VISIBLE);
        holder.follow.setChecked(item.isFollowing);
        // The tag carries the user id as a string, which FollowClickListener casts back to String
        // for the playerId parameter.
        holder.follow.setTag(item.id + "");
        // A new listener is set on each bind and replaces the one left from the row's previous
        // user.
        holder.follow.setOnClickListener(new FollowClickListener(this));

        Navigator.bindNavigation(holder.root, "user", item.id, item.getDisplayName());
    }
}
