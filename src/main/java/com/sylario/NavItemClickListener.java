/*
 * Handles clicks on views bound by Navigator.bindNavigation: the page type comes from the
 * constructor, and the id and data come from the view's navtag and navdata tags.
 */
package com.sylario;

import android.view.View;

final class NavItemClickListener implements View.OnClickListener {
    final String target;

    NavItemClickListener(String target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Navigator.navigate(target, (String) view.getTag(R.id.navtag), view.getTag(R.id.navdata));
    }
}
