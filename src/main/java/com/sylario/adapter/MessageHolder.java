/*
 * Caches one message row's avatar, text and time views and the row view itself.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MessageHolder {
    public ImageView avatar;
    public TextView message;
    public TextView time;
    public View root;
}
