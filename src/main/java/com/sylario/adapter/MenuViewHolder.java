/*
 * Holds the title, icon and info views of one menu row.
 */
package com.sylario.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MenuViewHolder {
    public TextView title;
    public ImageView icon;
    public TextView info;
}
