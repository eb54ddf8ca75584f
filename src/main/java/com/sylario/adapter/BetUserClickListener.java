package com.sylario.adapter;

import android.view.View;

import com.sylario.Navigator;
import com.sylario.objects.NewsItem;

import widgets.NoUnderlineSpan;

/**
 * Span on the second user's name. It opens userB's page, titled with getDisplayNameB.
 */
class BetUserClickListener extends NoUnderlineSpan {
    final StreamAdapter owner;
    final NewsItem item;

    BetUserClickListener(StreamAdapter owner, NewsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Navigator.navigate("user", item.userB + "", item.getDisplayNameB());
    }
}
