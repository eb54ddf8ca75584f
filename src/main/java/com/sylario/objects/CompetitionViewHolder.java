/*
 * Holds the child views of one leaderboard row so CompetitionUser can fill them without repeated
 * lookups.
 */
package com.sylario.objects;

import android.view.View;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

public class CompetitionViewHolder {
    public TextView rank;
    public TextView ribbon;
    public TextView title;
    public RoundedImageView avatar;
    public TextView roe;
    public TextView points;
    public View row;
}
