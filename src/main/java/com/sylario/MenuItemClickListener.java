/*
 * Turns a drawer list click into a home page switch: the header count is subtracted to get the
 * menu row, and menuPositions maps that row to a page index. Rows without an entry, such as
 * headers, are ignored.
 */
package com.sylario;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final NavigationActivity activity;
	
	MenuItemClickListener(NavigationActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.menuPositions.containsKey(position-activity.menuList.getHeaderViewsCount())) {
			Navigator.openHome((Integer)activity.menuPositions.get(Integer.valueOf(position-activity.menuList.getHeaderViewsCount())));
			activity.drawerLayout.closeDrawers();
		}
	}
	
}
