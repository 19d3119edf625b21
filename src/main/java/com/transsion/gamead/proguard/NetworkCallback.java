package com.transsion.gamead.proguard;

import android.net.ConnectivityManager;

/**
 * The network callback a NetworkState may hold.
 */
public class NetworkCallback extends ConnectivityManager.NetworkCallback {
}
