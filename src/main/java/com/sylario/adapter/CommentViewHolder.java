/*
 * Holds the views of one comment row so each is looked up only once.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {
    public TextView name;
    public ImageView avatar;
    public TextView message;
    public TextView time;
    public View itemView;
}
