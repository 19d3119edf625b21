/*
 * Caches whether a usable connection exists; refresh overwrites the flag from
 * ConnectivityManager's active network.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {
    /**
     * Starts true, so the state reads as connected until the first refresh.
     */
    public boolean connected = true;
    public NetworkCallback netListener;

    public static void refresh(NetworkState networkState, Context context) {
        // A null active network, as with no connection at all, gives false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // only wifi and mobile connections count as connected
        networkState.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected() && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
