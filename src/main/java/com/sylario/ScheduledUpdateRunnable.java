/*
 * When run, calls activity.onSearchTextChanged; besides the activity it holds no state of its own.
 */
package com.sylario;

class ScheduledUpdateRunnable implements Runnable {
    final NavigationActivity activity;

    ScheduledUpdateRunnable(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onSearchTextChanged();
    }
}
