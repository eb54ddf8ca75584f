/*
 * Cancel handler for PartnerFragment. An enabled play button means the partner panel is open, so a
 * click first closes the panel. Otherwise the click pops the screen.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class PartnerCancelListener implements View.OnClickListener {

    final PartnerFragment fragment;


    PartnerCancelListener(PartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.playButton.isEnabled()){
            fragment.partnerLayout.setVisibility(View.INVISIBLE);
            fragment.playButton.setEnabled(false);
        }else
            Navigator.popBackStack(1);
    }
}
