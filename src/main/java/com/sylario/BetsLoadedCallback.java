/*
 * Stores a freshly loaded bet array in BetsActivity and refreshes the navigation badge. It then
 * passes the same array to the next listener, which may be null.
 */
package com.sylario;

import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.util.RequestListener;

final class BetsLoadedCallback extends RequestListener
{
	final RequestListener next;
	
	BetsLoadedCallback(RequestListener next) {
		this.next = next;
	}

	@Override
	public void onSuccess(Object object) {
		onBetsLoaded((SharedBet[])object);
	}
	
	public void onBetsLoaded(SharedBet[] bets)
	{
		BetsActivity.setBets(bets);
		NavigationActivity.updateBadgeVisibility();
		
		if(next != null)
			next.onSuccess(bets);
	}
}
