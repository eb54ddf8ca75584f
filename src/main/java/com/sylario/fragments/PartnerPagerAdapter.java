/*
 * Pager adapter that builds one page per Bookmaker, showing its logo, one row per single bet and
 * the total quotation. instantiateItem inflates each page on demand, adds it to the container and
 * returns the view itself as the page key. isViewFromObject matches that key, and destroyItem
 * removes the page. PartnerFragment replaces the whole adapter on each result instead of changing
 * partners.
 */
package com.sylario.fragments;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Base;
import com.sylario.R;
import com.sylario.adapter.BetDetailHolder;
import com.sylario.objects.Bet;
import com.sylario.objects.Bookmaker;
import com.sylario.objects.SingleBet;
import com.brirenex.cavagrande.AppContext;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.utils.NumberUtils;

public class PartnerPagerAdapter extends PagerAdapter {

    final PartnerFragment fragment;
    /**
     * The pager position indexes this array directly. It must be non-null because getCount reads
     * its length.
     */
    final Bookmaker[] partners;

    public PartnerPagerAdapter(PartnerFragment fragment, Bookmaker[] partners) {
        this.fragment = fragment;
        this.partners = partners;
    }

    @Override
    public int getCount() {
        return partners.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their own root view, which instantiateItem(container, position) returns.
        return arg0==arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        Bookmaker partner = partners[position];
        // Requires AppContext.getContext() to be an android.support.v4.app.FragmentActivity; otherwise the cast
        // throws.
        LayoutInflater inflater = ((android.support.v4.app.FragmentActivity)AppContext.getContext()).getLayoutInflater();
        // The page is inflated without a parent, so container.addView below attaches it.
        View view =  inflater.inflate(R.layout.pager_partner, null);
        ImageView logo = (ImageView) view.findViewById(R.id.logo_img);
        LinearLayout betsLay = (LinearLayout) view.findViewById(R.id.bets_lay);
        TextView quotation = (TextView) view.findViewById(R.id.tot_quote_txt);

        // The old bitmap is cleared before the ImageLoader request loads the logo into the view.
        logo.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(partner.logo, logo);
        addBets(partner.bet, betsLay);
        // A quotation of exactly 1 is shown as "N.D", and any other value goes through
        // NumberUtils.format.
        quotation.setText(partner.bet.quotation==1?"N.D":NumberUtils.format(partner.bet.quotation));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                        Object object) {
        // The object is the view added by instantiateItem(container, position), so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * Appends one inflated row per single bet to root, using a local BetDetailHolder only to
     * collect the row's views. Rows are added and never cleared, so root should be empty, as it is
     * on a freshly inflated page.
     */
    public void addBets(Bet bet, LinearLayout root){
        for (int i=0; i<bet.singleBets.length; i++){

            SingleBet singleBet = bet.singleBets[i];
            View view = LayoutInflater.from(Base.getAppContext()).inflate(R.layout.layout_single_bet, null);
            root.addView(view);
            BetDetailHolder holder = new BetDetailHolder();
            holder.root = view;
            holder.timeText = (TextView) view.findViewById(R.id.time_txt);
            holder.matchText = (TextView) view.findViewById(R.id.match_txt);
            holder.resultText = (TextView) view.findViewById(R.id.result_txt);
            holder.betText = (TextView) view.findViewById(R.id.bet_txt);
            holder.quoteText = (TextView) view.findViewById(R.id.quote_txt);
            holder.deleteButton = (ImageButton) view.findViewById(R.id.delete_btn);
            holder.statusImage = (ImageView) view.findViewById(R.id.status_img);


            // stampStart is parsed and then reformatted for display through DateUtils.
            holder.timeText.setText(DateUtils.format(DateUtils.parse(singleBet.stampStart).getTime()));
            holder.matchText.setText(singleBet.name);
            holder.resultText.setText(singleBet.genericResult);
            holder.betText.setText(singleBet.getLabel());
            holder.quoteText.setText(singleBet.quotation==1?"N.D":NumberUtils.format(singleBet.quotation));
            // Partner rows hide the status icon and show the quote in a fixed opaque ARGB colour.
            holder.statusImage.setVisibility(View.GONE);
            holder.quoteText.setTextColor(0xFFE17D4B);
        }
    }
}
