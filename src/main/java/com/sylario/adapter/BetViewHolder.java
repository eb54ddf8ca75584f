/*
 * Public fields and no behaviour. Each reference is null until BetListAdapter assigns it, and
 * copyBtn and copy2Btn are separate views with different types.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.makeramen.RoundedImageView;

import java.util.ArrayList;

/**
 * View cache for one bet row, filled by BetListAdapter.bindBetHolder. details holds a
 * BetDetailHolder per leg view.
 */
public class BetViewHolder {
    public TextView name;
    public RoundedImageView avatar;
    public TextView time;
    public LinearLayout betsLay;
    public TextView statusTxt;
    public View statusImg;
    public FrameLayout statusLay;
    public FrameLayout status2Lay;
    public TextView quoteTxt;
    public TextView nextCoinTxt;
    public TextView winTxt;
    public TextView likeTxt;
    public TextView commentTxt;
    public TextView copyTxt;
    public View likeBtn;
    public View commentBtn;
    public View copyBtn;
    public ToggleButton copy2Btn;
    public View shareBtn;
    public ImageView likeImg;
    public ImageView copyImg;
    /**
     * Starts null; the list itself must be created before any BetDetailHolder can be added.
     */
    public ArrayList<BetDetailHolder> details;
    public View root;
}
