package com.sylario.fragments;

import java.util.Objects;

class ItemKey {
    final UserBetsFragment fragment;

    /*package*/ long id;
    /*package*/ int tab;
    /*package*/ int position;

    public ItemKey(UserBetsFragment fragment, long id, int tab, int position) {
        this.fragment = fragment;
        this.id = id;
        this.tab = tab;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        // do compare
        if (!(o instanceof ItemKey))
            return false;
        ItemKey other = (ItemKey) o;
        // Equality uses id, tab and position only. The fragment reference is not compared.
        return other.id == id && other.tab == tab && other.position == position;
    }

    @Override
    public int hashCode() {
        // The same fields as equals, so equal keys hash alike.
        return Objects.hash(id, tab, position);
    }
}
