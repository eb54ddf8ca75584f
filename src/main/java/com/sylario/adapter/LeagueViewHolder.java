/*
 * Holds the name, games count and icon views of one league row.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LeagueViewHolder {
    public TextView name;
    public TextView match;
    public ImageView icon;
    public View itemView;

}
