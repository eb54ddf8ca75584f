/*
 * Holds the icon and name views of one sport spinner row.
 */
package com.sylario.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SportViewHolder
{
	public ImageView icon;
	public TextView name;
}
