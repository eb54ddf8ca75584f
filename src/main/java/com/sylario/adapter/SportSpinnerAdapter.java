/*
 * Feeds a spinner with sport names. Each String item shows its text and an icon picked by its list
 * position. The drop-down uses simple_spinner_item, a different layout from the closed spinner
 * row.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylario.R;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;

import java.util.ArrayList;

public class SportSpinnerAdapter extends BaseArrayAdapter
{
	public SportSpinnerAdapter(ArrayList<?> items)
	{
		super(items);
	}

	public static void bindSportHolder(SportViewHolder holder, View v)
	{
		//bind views
		holder.icon = (ImageView) v.findViewById(R.id.sporticon_img);
		holder.name = (TextView) v.findViewById(R.id.sportname_txt);
	}
	
	/**
	 * Icons are tied to position, not to the name: 0 soccer, 1 tennis, 2 basket. Any other index
	 * returns 0, which setImageResource treats as no image.
	 */
	private int getSportIcon(int i)
	{
		//return icon for this sport
		switch (i)
		{
			case 0:
				return R.drawable.soccer;
			case 1:
				return R.drawable.tennis;
			case 2:
				return R.drawable.basket;
		}
		return 0;
	}
	
	@Override
	protected int getItemLayoutId(int position)
	{
		return R.layout.head_spinner_item;
	}

	@Override
	protected ViewHolder createHolder(View view, int position)
	{
		//create sport holder
		SportViewHolder vh = new SportViewHolder();
		bindSportHolder(vh, view);
		//create supertype
		ViewHolder holder = new ViewHolder();
		holder.viewType = getItemViewType(position);
		holder.view = vh;
		return holder;
	}

	@Override
	protected void bindHolder(ViewHolder vHolder, int position)
	{
		//get the item and cast holder
		String item = (String) getItem(position);
		SportViewHolder holder = (SportViewHolder) vHolder.view;
		//bind data
		holder.name.setText(item);
		holder.icon.setImageResource(getSportIcon(position));
	}
	
	/**
	 * Drop-down entries use this layout instead of head_spinner_item.
	 */
	@Override
	protected int getDropDownLayoutId(int position)
	{
		return R.layout.simple_spinner_item;
	}
}
