/*
 * A background request that reports one screen view to the analytics tracker.
 */
package com.sylario;

import com.brirenex.cavagrande.util.BackgroundRequest;

final class AnalyticsTrackTask extends BackgroundRequest {
    final String className;

    AnalyticsTrackTask(String name) {
        this.className = name;
    }

    @Override
    public Object load() {
        // The tracker comes from the Base application behind Navigator.mainActivity, so
        // setActivity must have been called first; the screen name is the class name passed in,
        // and load returns null.
        com.google.android.gms.analytics.Tracker mTracker = ((Base) Navigator.mainActivity.getApplication()).getTracker(
                TrackerType.APP_TRACKER);
        mTracker.setScreenName(className);
        mTracker.a(false);
        mTracker.send(
                new com.google.android.gms.analytics.i()
                        .build());
        return null;
    }
}
