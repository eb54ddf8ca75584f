/*
 * Lists Bookmaker entries with their logo and quotation, with the base adapter's animation
 * switched off. Every row shares one click listener supplied by the caller. Each row's position is
 * stored under R.id.navtag, so the listener can read it back from the tapped view.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.R;
import com.sylario.objects.Bookmaker;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;

public class PartnerAdapter extends BaseArrayAdapter
{
	View.OnClickListener clickListener;
	
	/**
	 * The same click listener is attached to every row in bindHolder.
	 */
	public PartnerAdapter(ArrayList<?> items, View.OnClickListener click)
	{
		super(items);
		clickListener = click;
		setAnimate(false);
	}
	
	public static void bindPartnerHolder(PartnerViewHolder holder, View v)
	{
		holder.avatar = (ImageView) v.findViewById(R.id.avatar_img);
		holder.quote = (TextView) v.findViewById(R.id.quote_txt);
		holder.root = v;
	}
	
	@Override
	protected int getItemLayoutId(int position)
	{
		return R.layout.layout_partner;
	}

	@Override
	protected ViewHolder createHolder(View view, int position)
	{
		//create partner holder
		PartnerViewHolder vh = new PartnerViewHolder();
		bindPartnerHolder(vh, view);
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
		Bookmaker item = (Bookmaker) getItem(position);
		// Below, a quotation of exactly 1 is shown as "N.D"; any other value goes through
		// NumberUtils.format.
		PartnerViewHolder holder = (PartnerViewHolder) vHolder.view;
		//set views
		holder.quote.setText(item.bet.quotation == 1 ? "N.D" : NumberUtils.format(item.bet.quotation));
		//load avatar
		holder.avatar.setImageBitmap(null);
		// The bitmap is cleared first so a recycled row does not keep the previous logo while the
		// new one loads.
		ImageLoader.getInstance().displayImage(item.logo, holder.avatar);
		//set click listener
		holder.root.setTag(R.id.navtag, position);
		holder.root.setOnClickListener(clickListener);		
	}
}
