package com.sylario;

import com.brirenex.cavagrande.util.BackgroundRequest;

final class AnalyticsTrackTask extends BackgroundRequest {
    final String className;

    AnalyticsTrackTask(String name) {
        this.className = name;
    }

    @Override
    public Object load() {
        // Reads Navigator.mainActivity when the task runs, so setActivity must already have run.
        com.google.android.gms.b.l mTracker = ((Base) Navigator.mainActivity.getApplication()).getTracker(
                TrackerType.APP_TRACKER);
        mTracker.a(className);
        mTracker.a(false);
        mTracker.a(
                new com.google.android.gms.b.i()
                        .a());
        return null;
    }
}
