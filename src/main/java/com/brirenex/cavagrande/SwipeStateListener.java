package com.brirenex.cavagrande;

/**
 * Notified when paging by swipe should be locked or unlocked.
 */
public interface SwipeStateListener {

	/**
	 * On swipe state changed.
	 *
	 * @param lock the lock
	 */
	void onSwipeStateChanged(boolean lock);

}
