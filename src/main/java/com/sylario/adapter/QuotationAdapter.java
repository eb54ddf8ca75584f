/*
 * Lists the markets of the game held by the hosting PlayActivity, one row per Market with a
 * checkbox per option showing its odds. A box is checked when its market is the game's selection
 * and the option's bet type equals the market label. While the game has a selection, unchecked
 * boxes are marked activated. Each box carries the key from play.formatKey as its tag and a
 * QuotationCheckListener that sends the change to the server.
 */
package com.sylario.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylario.PlayActivity;
import com.sylario.R;
import com.sylario.objects.Game;
import com.sylario.objects.Market;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;

import widgets.FlowLayout;
import widgets.FlowLayoutParams;

// bind quotation
public class QuotationAdapter extends BaseArrayAdapter
{
	/**
	 * Used to inflate one layout_single_quotation view per option on every bind.
	 */
	LayoutInflater inflater;
	
	public QuotationAdapter(ArrayList<?> items, LayoutInflater in)
	{
		super(items);
		inflater = in;
	}
	
	public static void bindQuotationHolder(QuotationViewHolder holder, View v)
	{
		holder.type = (TextView) v.findViewById(R.id.type_txt);
		holder.quotes = (FlowLayout) v.findViewById(R.id.quote_lay);
		holder.root = v;
	}
	
	@Override
	protected int getItemLayoutId(int position)
	{
		return R.layout.layout_quotation;
	}

	@Override
	protected ViewHolder createHolder(View view, int position)
	{
		//create quotation holder
		QuotationViewHolder vh = new QuotationViewHolder();
		bindQuotationHolder(vh, view);
		//create supertype
		ViewHolder holder = new ViewHolder();
		holder.viewType = getItemViewType(position);
		holder.view = vh;
		return holder;
	}

	/**
	 * The adapter's context must be a PlayActivity; any other context throws ClassCastException at
	 * the cast below.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void bindHolder(ViewHolder vHolder, int position)
	{
		//get item and holder
		Market item = (Market) getItem(position);
		QuotationViewHolder holder = (QuotationViewHolder) vHolder.view;
		//get related play
		Game play = ((PlayActivity) context).game;
		// selected tells whether this market is the game's current selection; hasSelection drives
		// the activated state of unchecked boxes.
		boolean selected = play.selection.equals(item.key);
		boolean hasSelection = play.hasSelection();
		//set type
		holder.type.setText(item.getDisplayName());
		//clear quotations
		holder.quotes.removeAllViews();
		//render all the quotations
		for (int i = 0; i < item.options.length; i++)
		{
			//inflate quotation
			View qv = inflater.inflate(R.layout.layout_single_quotation, null);
			((TextView) qv.findViewById(R.id.name_txt)).setText(item.options[i].betType);
			// Option views are rebuilt on every bind after removeAllViews, so nothing from a
			// recycled row survives, at the cost of options.length inflations each time.
			CheckBox cv = (CheckBox) qv.findViewById(R.id.value_chk);
			cv.setText(NumberUtils.format(item.options[i].odds));
			cv.setChecked(selected && item.label.equals(item.options[i].betType));
			// setActivated exists only from Honeycomb on, so older devices skip the activated
			// state.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				cv.setActivated(hasSelection && !cv.isChecked());
			cv.setTag(play.formatKey(item, item.options[i]));
			cv.setOnClickListener(new QuotationCheckListener(this, play));
			qv.setLayoutParams(new FlowLayoutParams(FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT));
			holder.quotes.addView(qv);
		}
	}
}
