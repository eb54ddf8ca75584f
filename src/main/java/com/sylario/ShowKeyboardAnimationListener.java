/*
 * After the search field's widening animation ends, focuses the field and asks the input method
 * manager to show the soft keyboard for it; the start and repeat callbacks do nothing. The focus
 * is requested first because showSoftInput acts on the view that is focused.
 */
package com.sylario;

import android.content.Context;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardAnimationListener implements Animation.AnimationListener {
    final SearchTextWatcher watcher;

    ShowKeyboardAnimationListener(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        watcher.activity.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) watcher.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(watcher.activity.searchEdit, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
