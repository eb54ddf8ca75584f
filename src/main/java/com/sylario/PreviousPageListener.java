/*
 * Steps the pager back one page. Adding pageCount first keeps the value non-negative, so with five
 * pages item 0 goes to 4.
 */
package com.sylario;

import android.view.View;

class PreviousPageListener implements View.OnClickListener {
	
    final HomeActivity homeActivity;

    PreviousPageListener(HomeActivity activity) {
    	homeActivity = activity;
    }

    public void onClick(View v) {
        homeActivity.viewPager.setCurrentItem((homeActivity.viewPager.getCurrentItem()+HomeActivity.pageCount-1)%HomeActivity.pageCount);
    }
    
}
