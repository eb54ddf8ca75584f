/*
 * Play button handler. It reads the Bookmaker that PartnerFragment or PartnerPageListener stored
 * as the button's tag and passes "play on <name>" with an empty JSONObject to Base.mixpanel.a. It
 * then opens that bookmaker's url with an ACTION_VIEW intent.
 */
package com.sylario.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylario.Base;
import com.sylario.objects.Bookmaker;

import org.json.JSONObject;

class PartnerPlayListener implements View.OnClickListener {

    final PartnerFragment fragment;


    PartnerPlayListener(PartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Base.mixpanel.a("play on " + ((Bookmaker)v.getTag()).name, new JSONObject());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(((Bookmaker)v.getTag()).url));
        fragment.startActivity(intent);
    }
}
