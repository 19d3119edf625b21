/*
 * Watches connectivity broadcasts for a reward interstitial owner and calls it when Wi-Fi or
 * mobile data becomes the active connection. Each broadcast is classed as Wi-Fi, mobile or none,
 * and only a change from the last recorded type acts. A broadcast in the same second as any
 * recorded change is ignored.
 */
package com.transsion.gamead.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.transsion.gamead.impl.RewardInterstitialAdBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RewardInterstitialNetworkReceiver extends BroadcastReceiver {
    public long lastWifiTime = 0;
    public long lastMobileTime = 0;
    public long lastNoneTime = 0;
    public final RewardInterstitialAdBase owner;
    public SimpleDateFormat dateFormat;
    /**
     * -3 matches no state, so the first broadcast always counts as a change.
     */
    public int networkType = -3;

    public RewardInterstitialNetworkReceiver(RewardInterstitialAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            }
            // Second-resolution timestamp packed into a long. Equal values mean two broadcasts in
            // one second, and the later one returns here.
            long time = Long.valueOf(dateFormat.format(new Date()));
            if (time == lastWifiTime || time == lastMobileTime || time == lastNoneTime) {
                return;
            }
            // 0:Wi-Fi;1:Mobile Internet;-1:Without a network
            int state = -1;
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // A disconnected network, or a connected type other than Wi-Fi or mobile, leaves state
            // at -1.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    state = 0;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    state = 1;
                }
            }
            // Switching between Wi-Fi and mobile data also triggers the owner, because each is a
            // change of type. Dropping to no network only records it.
            if (state == 0 && networkType != 0) {
                lastWifiTime = time;
                networkType = state;
                RewardInterstitialAdBase.onNetworkAvailable(owner);
            } else if (state == 1 && networkType != 1) {
                lastMobileTime = time;
                networkType = state;
                RewardInterstitialAdBase.onNetworkAvailable(owner);
            } else if (state == -1 && networkType != -1) {
                lastNoneTime = time;
                networkType = state;
            }
        }
    }
}
