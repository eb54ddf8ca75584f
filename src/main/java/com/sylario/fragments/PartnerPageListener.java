/*
 * Page-change listener that keeps the play button's tag set to the Bookmaker of the selected pager
 * page, so PartnerPlayListener acts on the partner being shown. Scroll callbacks do nothing.
 */
package com.sylario.fragments;

import android.support.v4.view.ViewPager;

class PartnerPageListener implements ViewPager.OnPageChangeListener {

    final PartnerFragment fragment;


    PartnerPageListener(PartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int i) {
        if(fragment.items.size()>i)
            fragment.playButton.setTag(fragment.items.get(i));
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
