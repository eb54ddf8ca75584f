/*
 * Page-change callbacks for a support ViewPager under a local name.
 */
package com.brirenex.cavagrande.util;

import android.support.v4.view.ViewPager;

public interface ViewChangeListener extends ViewPager.OnPageChangeListener {
}
