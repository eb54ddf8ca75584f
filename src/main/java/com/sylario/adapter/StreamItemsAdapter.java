/*
 * Adapts a StreamAdapter's news list for bet binding: getItem(p) returns the bet of the news item
 * at p. notifyDataSetChanged refreshes the owning StreamAdapter before itself, so bet changes made
 * through this adapter also redraw the stream rows.
 */
package com.sylario.adapter;

import com.sylario.objects.Bet;
import com.sylario.objects.NewsItem;

import java.util.ArrayList;

class StreamItemsAdapter extends BetListAdapter {

    final StreamAdapter owner;
    final ArrayList items;

    StreamItemsAdapter(StreamAdapter owner, ArrayList list, ArrayList items) {
        super(list);
        this.owner = owner;
        this.items = items;
    }

    public Bet getBet(int p) {
        NewsItem newsItem = (NewsItem) items.get(p);
        return newsItem.bet;
    }

    @Override
    public Object getItem(int p) {
        return getBet(p);
    }

    @Override
    public void notifyDataSetChanged() {
        owner.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }
}
