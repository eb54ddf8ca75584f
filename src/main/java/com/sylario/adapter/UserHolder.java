/*
 * Plain field holder with no behaviour: every reference is null until assigned, and root keeps the
 * row view itself.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * View cache for one player row, filled by UserAdapter.bindViews.
 */
public class UserHolder {
    public ImageView avatar;
    public TextView name;
    public TextView location;
    public TextView rank;
    public TextView point;
    public TextView percentage;
    public TextView follower;
    public ToggleButton follow;
    public View root;
}
