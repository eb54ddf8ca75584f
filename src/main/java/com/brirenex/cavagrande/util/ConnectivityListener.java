/*
 * Callback that learns whether a network is connected after each connectivity broadcast.
 */
package com.brirenex.cavagrande.util;

public interface ConnectivityListener {
    void onConnectivityChanged(final boolean online);
}
