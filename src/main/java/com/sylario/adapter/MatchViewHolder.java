/*
 * Holds the views of both a match row and a day header row; each layout fills only the fields it
 * contains.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class MatchViewHolder {
    public TextView match;
    public TextView time;
    public TextView day;
    public CheckBox quote1Check;
    public CheckBox quoteXCheck;
    public CheckBox quote2Check;
    public TextView quote1Text;
    public TextView quoteXText;
    public TextView quote2Text;
    public View itemView;
}
