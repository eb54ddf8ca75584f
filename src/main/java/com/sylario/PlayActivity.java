/*
 * Always starts the play flow with a new ChampionshipFragment. The public game field is set from
 * outside this class and starts out null.
 */
package com.sylario;

import android.os.Bundle;

import com.sylario.fragments.ChampionshipFragment;
import com.sylario.objects.Game;

/**
 * Play screen: championships, then a league's games, then a game's markets. game is the game
 * opened last.
 */
public class PlayActivity extends NavigationActivity {

	public Game game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);
		showFragment(new ChampionshipFragment());
	}
}
