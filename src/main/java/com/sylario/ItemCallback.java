/*
 * Callback interface that receives one loaded Bet through onItemLoaded.
 */
package com.sylario;

import com.sylario.objects.Bet;

public interface ItemCallback {
	void onItemLoaded(Bet item);
}
