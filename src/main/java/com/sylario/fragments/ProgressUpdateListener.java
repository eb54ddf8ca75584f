package com.sylario.fragments;

import widgets.LineSwipe;

class ProgressUpdateListener implements com.a.a.au {
final PlayersFragment host;
ProgressUpdateListener(PlayersFragment host){this.host=host;}
@Override
public void a(com.a.a.an animation) {
	LineSwipe parent;
	int height=host.hideLayout.getHeight();
	for (int i=0;i<host.getTabCount();i++) {
		// Every list view's parent must be a LineSwipe, or this cast throws.
		parent=(LineSwipe)host.getListView(i).getParent();
		// The bar sits the banner's height below the rounded animation value, e.g. -20 + 48 = 28.
		parent.setProgressBarTop(Math.round((Float)(animation.k()))+height);
	}
}
}
