/*
 * Holds the row view, the market name text and the flow layout of option boxes.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.TextView;

import widgets.FlowLayout;

public class QuotationViewHolder
{
	public View root;
	
	public TextView type;
	public FlowLayout quotes;
}
