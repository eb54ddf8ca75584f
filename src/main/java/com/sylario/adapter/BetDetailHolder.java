/*
 * Has no behaviour of its own. Every field starts null and stays null until an adapter assigns it,
 * so a holder filled by one adapter leaves the other adapter's set null.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for one leg (layout_single_bet). BetListAdapter fills the ...Txt/...Img fields,
 * PartnerPagerAdapter the ...Text/...Image ones, and GameClickListener hides loadingLayout while a
 * leg is being removed from the bet slip.
 */
public class BetDetailHolder {
    public View root;
    public View liveLay;
    public TextView live1Txt;
    public TextView live2Txt;
    public TextView timeTxt;
    public TextView matchTxt;
    public TextView leagueTxt;
    public TextView resultTxt;
    public TextView betTxt;
    public TextView quoteTxt;
    public ImageView statusImg;
    public TextView timeText;
    public TextView matchText;
    public TextView resultText;
    public TextView betText;
    public TextView quoteText;
    public View deleteButton;
    public ImageView statusImage;
    /**
     * RemoveMatchCallback also reaches this view through GameClickListener's holder, and makes it
     * visible when a removal fails.
     */
    public View loadingLayout;
}
