/*
 * Listener interface for network state changes and for an available app update; the entries of
 * Base.listeners receive these calls.
 */
package com.sylario;

public interface StateListener
{
	void onNetworkChanged(boolean connectionStatus);
	void onUpdate();	
}
