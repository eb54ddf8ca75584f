/*
 * Shows the URLs from the extra "extra_urls" full screen in a swipeable pager, starting at the
 * position given by "extra_image" if it is present. It navigates up instead when the array is null
 * or empty. Each tap on a page comes back to onClick, which flips the pager between low-profile
 * and visible system bars.
 */
package com.brirenex.cavagrande;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;

import widgets.HackyViewPager;

public class ImageViewActivity extends Activity implements OnClickListener {

    /** The pager. */
    HackyViewPager pager;

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public void onClick(View view) {
        // Toggles the low-profile system bars
        pager.setSystemUiVisibility((pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 ?
                View.SYSTEM_UI_FLAG_VISIBLE :
                View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        String[] urls = getIntent().getStringArrayExtra("extra_urls");
        // On this path no layout is set and pager stays null.
        if (urls == null) NavUtils.navigateUpFromSameTask(this);
        else if (urls.length < 1) NavUtils.navigateUpFromSameTask(this);
        else {
        	setContentView(LayoutRes.activity_view_pager);
            pager = (HackyViewPager) findViewById(ViewIds.view_pager);
            setContentView(pager);
            // The listener lets a zoomed page lock swiping; a tap on a page reaches onClick.
            pager.setAdapter(new ImagePagerAdapter(urls, new SwipeToggleListener(this), this));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // -1 marks a missing index and leaves the pager on its first page.
            int index = getIntent().getIntExtra("extra_image", -1);
            if (index != -1) {
                pager.setCurrentItem(index);
            }
        }

    }

}
