package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View cache for one stream row. betIncHolder holds the embedded bet's views.
 */
public class StreamHolder {
    public ImageView avatar;
    public TextView name;
    public TextView time;
    public TextView description;
    public TextView message;
    public LinearLayout betsLayout;
    public View betIncView;
    public BetViewHolder betIncHolder;
    public View root;
}
