/*
 * Holds the row view plus the rank, name and points texts and the rounded avatar.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

public class RankViewHolder
{	
	public View root;
	
	public TextView rank;
	public TextView title;
	public TextView points;
	public RoundedImageView avatar;
}
