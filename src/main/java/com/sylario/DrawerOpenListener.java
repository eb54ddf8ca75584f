/*
 * Each time the drawer opens, it rebuilds the menu at once from the current state and then
 * requests the signed-in user with CachePolicy.WEB_NO_CACHE; CurrentUserCallback rebuilds the menu
 * again when the answer arrives.
 */
package com.sylario;

import android.view.View;

import com.brirenex.cavagrande.util.CachePolicy;

class DrawerOpenListener extends android.support.v4.widget.DrawerLayout.SimpleDrawerListener {
    final NavigationActivity activity;

    DrawerOpenListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawer) {
        activity.updateMenu();
        Api.meRequest().withSession().execute (CachePolicy.WEB_NO_CACHE, new CurrentUserCallback(this));
    }
}
