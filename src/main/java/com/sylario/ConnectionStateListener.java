/*
 * Records connectivity changes in Base.online and tells each registered StateListener. On
 * reconnect it asks the server, bypassing the cache, whether a new version exists and passes the
 * answer to UpdateCheckCallback.
 */
package com.sylario;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.ConnectivityListener;

class ConnectionStateListener implements ConnectivityListener 
{
	final Base app;
	
	ConnectionStateListener(Base app) {
		this.app = app;
	}

	@Override
	public void onConnectivityChanged(boolean online) {
		Base.online = online;
		
		for(StateListener listener : Base.listeners)
			listener.onNetworkChanged(online);

		if(online) {
			Api.checkNewVersionRequest().execute(CachePolicy.WEB_NO_CACHE, new UpdateCheckCallback(this));
			
			if(Api.isLoggedIn()) {
			}
		}
	}
}
