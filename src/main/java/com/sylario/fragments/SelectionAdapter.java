/*
 * A BetListAdapter whose every item is the owner fragment's current bet, whatever the index.
 * Before each data-change notification it refreshes the owner through onResult.
 */
package com.sylario.fragments;

import com.sylario.adapter.BetListAdapter;
import com.sylario.objects.Bet;

import java.util.ArrayList;

class SelectionAdapter extends BetListAdapter {
    final BetFragment owner;

    SelectionAdapter(BetFragment owner, ArrayList list) {
        super(list);
        this.owner = owner;

    }

    public Bet getEntry(int index) {
        return owner.bet;
    }

    @Override
    public Object getItem(int index) {
        return getEntry(index);
    }

    @Override
    public void notifyDataSetChanged() {
        owner.onResult(owner.bet);

        super.notifyDataSetChanged();
    }
}
