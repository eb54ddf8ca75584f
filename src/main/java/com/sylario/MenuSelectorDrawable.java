/*
 * A state list with one pressed entry only: a row that is not pressed matches no state, so nothing
 * is drawn behind it.
 */
package com.sylario;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Selector of the drawer menu: a pressed row shows the action bar colour behind it.
 */
class MenuSelectorDrawable extends StateListDrawable {

	MenuSelectorDrawable(Context context) {
		addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(context.getResources().getColor(R.color.actionbar_color)));
	}
}
