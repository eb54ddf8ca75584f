/*
 * Caches one search row's avatar, name, location and rank views and the row view.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchMenuHolder {
    public ImageView avatar;
    public TextView name;
    public TextView location;
    public TextView rank;
    public View root;
}
