package com.sylario;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.ConnectivityListener;

class ConnectionStateListener implements ConnectivityListener 
{
	final Base activity;
	
	ConnectionStateListener(Base activity) {
		this.activity = activity;
	}

	@Override
	public void onConnectivityChanged(boolean flag) {
		Base.online = flag;
		
		for(StateListener listener : Base.listeners)
			listener.onNetworkChanged(flag);

		if(flag) {
			Api.checkNewVersionRequest().execute(CachePolicy.WEB_NO_CACHE, new UpdateCheckCallback(this));
			
			if(Api.isLoggedIn()) {
			}
		}
	}
}
