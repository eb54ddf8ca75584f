/*
 * Caches one tag row's avatar, title and the row view.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TagHolder {
    public ImageView avatar;
    public TextView title;
    public View root;
}
