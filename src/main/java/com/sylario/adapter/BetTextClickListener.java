package com.sylario.adapter;

import android.view.View;

import com.sylario.Navigator;
import com.sylario.objects.NewsItem;

import widgets.NoUnderlineSpan;

/**
 * Span on the "bet" word. It opens the bet by the bet's id, not by the news item's targetId.
 */
class BetTextClickListener extends NoUnderlineSpan {
    final StreamAdapter owner;
    final NewsItem item;

    BetTextClickListener(StreamAdapter owner, NewsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Navigator.navigate("bet", "" + item.bet.id, null);
    }
}
