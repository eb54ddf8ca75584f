/*
 * Opens the search popup when the field gains focus and no popup is showing. Losing focus does
 * nothing.
 */
package com.sylario;

import android.text.TextWatcher;
import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final NavigationActivity activity;
    final TextWatcher watcher;

    SearchFocusChangeListener(NavigationActivity activity, TextWatcher watcher) {
        this.activity = activity;
        this.watcher = watcher;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if ((activity.searchPopup == null || !activity.searchPopup.isShowing()) && hasFocus) {
            // The null Editable works with SearchTextWatcher, which reads searchEdit itself and
            // never reads its argument.
            watcher.afterTextChanged(null);
        }
    }
}
