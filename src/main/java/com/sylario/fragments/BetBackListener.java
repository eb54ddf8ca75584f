/*
 * Click handler whose only action is Navigator.popBackStack(1), independent of the BetFragment it
 * holds.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class BetBackListener implements View.OnClickListener {
final BetFragment host;
BetBackListener(BetFragment host){this.host=host;}
@Override
public void onClick(View v) {
	// Goes back one back-stack entry and does not reload.
	Navigator.popBackStack(1);
}
}
