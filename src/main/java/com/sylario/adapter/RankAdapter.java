/*
 * Shows a competition ranking. Each CompetitionUser row gets its position with a degree sign and a
 * text size chosen by digit count. The row background alternates by list position. A down, up or
 * stable arrow comes from comparing the points of the day before yesterday with yesterday's
 * points. The row also shows the avatar and points, and tapping it opens the user.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.R;
import com.sylario.Navigator;
import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;

public class RankAdapter extends BaseArrayAdapter
{
	public RankAdapter(ArrayList<?> items)
	{
		//set items
		super(items);
	}

	public static void bindRankHolder(RankViewHolder holder, View v)
	{
		//init rank holder
		holder.rank = (TextView) v.findViewById(R.id.rank_txt);
		holder.title = (TextView) v.findViewById(R.id.title_txt);
		holder.points = (TextView) v.findViewById(R.id.points_txt);
		holder.avatar = (RoundedImageView) v.findViewById(R.id.avatar_img);
		holder.root = v;
	}
	
	@Override
	protected int getItemLayoutId(int position)
	{
		return R.layout.layout_rank;
	}
	
	@Override
	protected ViewHolder createHolder(View view, int position)
	{
		//create user holder
		RankViewHolder vh = new RankViewHolder();
		bindRankHolder(vh, view);
		//create supertype
		ViewHolder holder = new ViewHolder();
		holder.viewType = getItemViewType(position);
		holder.view = vh;
		return holder;
	}
	
	@Override
	protected void bindHolder(ViewHolder vHolder, int position)
	{
		//get item and holder
		CompetitionUser user = (CompetitionUser) getItem(position);
		RankViewHolder holder = (RankViewHolder) vHolder.view;
		holder.rank.setText(user.position + "°");
		//set text size
		float textSize = context.getResources().getDimension(R.dimen.rank_text_1);
		textSize = user.position > 9 ? context.getResources().getDimension(R.dimen.rank_text_2) : textSize;
		textSize = user.position > 99 ? context.getResources().getDimension(R.dimen.rank_text_3) : textSize;
		textSize = user.position > 999 ? context.getResources().getDimension(R.dimen.rank_text_4) : textSize;
		textSize = user.position > 9999 ? context.getResources().getDimension(R.dimen.rank_text_5) : textSize;
		holder.rank.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
		// A negative position hides the rank with INVISIBLE, which keeps its space in the layout.
		// Below, the stripes follow the list position, not the rank value.
		holder.rank.setVisibility(user.position < 0 ? View.INVISIBLE : View.VISIBLE);
		//set background
		if (position % 2 == 0)
			holder.root.setBackgroundColor(context.getResources().getColor(R.color.background_white));
		else
			holder.root.setBackgroundColor(context.getResources().getColor(R.color.rank_odd));
		//display user info
		holder.title.setText(user.getDisplayName());
		//set up ranking indicator	
		holder.title.setCompoundDrawablesWithIntrinsicBounds(user.pointsBeforeYesterday > user.pointsYesterday ? R.drawable.freccia_classifica_down : (user.pointsBeforeYesterday < user.pointsYesterday ? R.drawable.freccia_classifica_up : R.drawable.classifica_stabile), 0, 0, 0);
		//display picture
		holder.avatar.setImageBitmap(null);
		// The bitmap is cleared first so a recycled row does not keep the previous user's avatar
		// while the new one loads.
		ImageLoader.getInstance().displayImage(user.getAvatarUrl(), holder.avatar);
		holder.points.setText(NumberUtils.format(user.points));
		// The whole row navigates to this user, passing the id and display name.
		Navigator.bindNavigation(holder.root, "user", user.id, user.getDisplayName());
	}
}
