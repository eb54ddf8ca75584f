/*
 * Clears the search field's text when clicked, but only while the clicked view is VISIBLE; clicks
 * that arrive while it is INVISIBLE or GONE change nothing.
 */
package com.sylario;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final NavigationActivity activity;
    ClearSearchClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getVisibility() == View.VISIBLE) activity.searchEdit.setText("");
    }
}
