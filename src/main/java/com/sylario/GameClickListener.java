/*
 * Removes a game from a bet when it is tapped. The request is session-authenticated, skips the
 * cache and sends the game's id as gameId. RemoveMatchCallback receives the answer and holds this
 * listener, which gives it access to the game and the holder.
 */
package com.sylario;

import android.view.View;

import com.sylario.adapter.BetDetailHolder;
import com.sylario.objects.SharedSingleBet;
import com.brirenex.cavagrande.util.CachePolicy;

final class GameClickListener implements android.view.View.OnClickListener
{
	final SharedSingleBet game;
	final BetDetailHolder holder;
	
	GameClickListener(SharedSingleBet game, BetDetailHolder holder) {
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) 
	{		
		// loadingLayout stays hidden while the request runs, and RemoveMatchCallback shows it again
		// only on failure.
		holder.loadingLayout.setVisibility(View.GONE);

		Api.removeMatchRequest().withSession().addParam("gameId", "" + game.gameId).execute(CachePolicy.WEB_NO_CACHE, new RemoveMatchCallback(this));                                          
	}
}
