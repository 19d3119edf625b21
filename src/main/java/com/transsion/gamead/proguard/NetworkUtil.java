/*
 * Classifies the current connection as Wi-Fi, mobile or unknown for the caller.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.net.ConnectivityManager;

import com.transsion.gamead.Utils;

public final class NetworkUtil {
    /** NETWORK_UNKNOWN while neither Wi-Fi nor mobile data is connected. */
    public static Utils.NetworkType getNetworkType(Context context) {
        NetworkState state = NetworkStateHolder.INSTANCE;
        // The shared NetworkState is refreshed first so that connected describes the present
        // moment; only when it is connected is the active network's type read, and any type other
        // than Wi-Fi is reported as mobile.
        NetworkState.refresh(state, context);
        if (!state.connected) {
            return Utils.NetworkType.NETWORK_UNKNOWN;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI
                ? Utils.NetworkType.NETWORK_WIFI : Utils.NetworkType.NETWORK_MOBILE;
    }
}
