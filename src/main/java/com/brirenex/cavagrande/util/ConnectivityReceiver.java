/*
 * Broadcast receiver that, for each intent it gets, asks HttpRequests whether a network is
 * connected and passes that flag to its listener.
 */
package com.brirenex.cavagrande.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {
    final ConnectivityListener connectivityListener;

    ConnectivityReceiver(final ConnectivityListener connectivityListener) {
        this.connectivityListener = connectivityListener;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The intent's extras are not read; the state is queried anew on each broadcast.
        final boolean online = HttpRequests.isOnline();

        connectivityListener.onConnectivityChanged(online);
    }
}
