/*
 * Holds the views of one notification row, including the unread indicator layout.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NotificationViewHolder {
    public ImageView avatar;
    public TextView message;
    public TextView time;
    public View indicator;
    public View itemView;
}
