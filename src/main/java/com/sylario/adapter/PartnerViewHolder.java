/*
 * Holds the row view plus the logo image and quotation text of one partner row.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PartnerViewHolder
{
	public View root;
	
	public ImageView avatar;
	public TextView quote;
}
