/*
 * Advances the pager one page and wraps past the last: with five pages, item 4 goes to 0.
 */
package com.sylario;

import android.view.View;

class NextPageListener implements View.OnClickListener {
	
    final HomeActivity homeActivity;

    NextPageListener(HomeActivity activity) {
    	homeActivity = activity;
    }

    public void onClick(View v) {
        homeActivity.viewPager.setCurrentItem((homeActivity.viewPager.getCurrentItem()+1)%HomeActivity.pageCount);
    }
    
}
