/*
 * Holds the avatar, title, message and time views of one conversation row, plus the row itself.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ConversationViewHolder {
    public TextView title;
    public ImageView avatar;
    public TextView message;
    public TextView time;
    public View itemView;

}
