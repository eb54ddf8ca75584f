/*
 * Collapses the search field when the search popup is dismissed, reversing what SearchTextWatcher
 * does to open it.
 */
package com.sylario;

import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import widgets.WidthAnimation;

class SearchPopupDismissListener implements PopupWindow.OnDismissListener {
    final NavigationActivity activity;
    final int expandedWidth;
    final int collapsedWidth;

    SearchPopupDismissListener(NavigationActivity activity, int expandedWidth, int collapsedWidth) {
        this.activity = activity;
        this.expandedWidth = expandedWidth;
        this.collapsedWidth = collapsedWidth;

    }

    @Override
    public void onDismiss() {
        // Slides searchList up by the menu's scroll offset over 50 ms, the reverse of the 200 ms
        // opening slide.
        TranslateAnimation animation = new TranslateAnimation(0.f, 0.f, 0.f, -activity.menuList.computeVerticalScrollOffset());
        animation.setDuration(50);
        activity.searchList.startAnimation(animation);

        WidthAnimation wa = new WidthAnimation(activity.searchEdit, expandedWidth, collapsedWidth);
        wa.setDuration(50);
        activity.searchEdit.startAnimation(wa);
        // A false tag marks the field as collapsed, so the next text change or focus expands it
        // again.
        activity.searchEdit.setTag(false);

        // Swaps the views back: searchEdit leaves its placeholder and returns to the text field's
        // parent, and searchTextField takes its place in the placeholder; each parent is
        // null-checked before use.
        ViewGroup placeholder = (ViewGroup)activity.searchEdit.getParent();
        if (placeholder != null) placeholder.removeView(activity.searchEdit);
        ViewGroup fieldParent = (ViewGroup)activity.searchTextField.getParent();
        if (fieldParent != null) {
            fieldParent.removeView(activity.searchTextField);
            if (placeholder != null) placeholder.addView(activity.searchTextField);
            fieldParent.addView(activity.searchEdit);
        }
    }
}
