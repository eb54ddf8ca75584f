/*
 * Coordinates the expand step of the search UI. The searchEdit view tag is the expanded flag: null
 * or false means collapsed, and SearchPopupDismissListener sets it back to false. Expanding
 * creates the popup through activity.showSearchPopup, shows it, and animates the list and the
 * field width, after which ShowKeyboardAnimationListener focuses the field and shows the keyboard.
 * Every call ends by scheduling a search.
 */
package com.sylario;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.brirenex.cavagrande.util.DeviceUtils;

import widgets.WidthAnimation;

/**
 * Reacts to search text edits. It mirrors the text into savedSearch, toggles the clear button,
 * and opens the widened search popup when the field is not already expanded.
 */
class SearchTextWatcher implements TextWatcher {
    final NavigationActivity activity;

    SearchTextWatcher(NavigationActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field directly rather than s, so SearchFocusChangeListener can call this with
        // null.
        NavigationActivity.savedSearch = activity.searchEdit.getText().toString();
        if (activity.clearSearchButton != null) {
            // INVISIBLE keeps the button's layout space, so the field does not shift when the
            // button toggles.
            activity.clearSearchButton.setVisibility(((activity.searchEdit.getText()).length() > 0) ? View.VISIBLE : View.INVISIBLE);
            activity.clearSearchButton.bringToFront();
        }
        // expand the search field unless it is already expanded
        if ((activity.searchEdit.getTag() != null && !(Boolean) activity.searchEdit.getTag()) || activity.searchEdit.getTag() == null) {
            int fromWidth = activity.searchEdit.getWidth();
            // getDimension returns pixels; for example, a screen 1080 wide with a padding of 16
            // and a margin of 8 gives 1080 - 32 - 16 = 1032, truncated to an int.
            final int toWidth = (int)(DeviceUtils.getScreenWidth() - 2 * activity.getResources().getDimension(R.dimen.search_padding) - 2 * activity.getResources().getDimension(R.dimen.search_margin));
            // This must run first, because the lines that follow use the activity.searchPopup it
            // sets up.
            activity.showSearchPopup(fromWidth, toWidth);
            activity.searchPopup.setFocusable(true);
            activity.searchPopup.setBackgroundDrawable(new BitmapDrawable());
            activity.searchPopup.showAtLocation(activity.drawerLayout, Gravity.NO_GRAVITY, 0, 0);
            activity.searchEdit.setFocusable(true);
            activity.searchEdit.setFocusableInTouchMode(true);
            Log.d("CS", "final: " + toWidth + ", init: " + fromWidth);
            AppLog.debug("scroll: " + activity.menuList.computeVerticalScrollOffset());
            // Slides searchList from the menu's scroll offset down to its place over 200 ms,
            // matching the width animation.
            TranslateAnimation animation = new TranslateAnimation(0.f, 0.f, -activity.menuList.computeVerticalScrollOffset(), 0.f);
            animation.setDuration(200);
            activity.searchList.startAnimation(animation);
            WidthAnimation wa = new WidthAnimation(activity.searchEdit, fromWidth, toWidth);
            wa.setDuration(200);
            // The keyboard is shown only after the widening finishes, through
            // ShowKeyboardAnimationListener.
            wa.setAnimationListener(new ShowKeyboardAnimationListener(this));
            activity.searchEdit.startAnimation(wa);
        }
        // Runs on every change, whether or not the field was expanded.
        activity.scheduleSearch();
    }
}
