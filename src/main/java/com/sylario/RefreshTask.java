/*
 * Polls pending ids, then reschedules itself unless refresh is paused.
 */
package com.sylario;

final class RefreshTask implements Runnable {

	@Override
	public void run() {
		NavigationActivity.refreshPendingIds();
		NavigationActivity.scheduleRefresh(true);
	}

}
