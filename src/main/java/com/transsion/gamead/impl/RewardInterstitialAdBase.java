package com.transsion.gamead.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.proguard.AdConfigAccessor;
import com.transsion.gamead.proguard.AdEvent;
import com.transsion.gamead.proguard.RewardInterstitialAdApi;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.RewardInterstitialNetworkReceiver;

/**
 * Base of the reward interstitial: load state and the retry of a failed load.
 */
public abstract class RewardInterstitialAdBase implements RewardInterstitialAdApi {
    public Context context;
    public boolean loading;
    public boolean loaded;
    public boolean retrying;
    public int retryCount;
    public int retryStep;
    /** 0 for the game's own load, n for the n-th retry; the load events report it. */
    public int retryIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RewardInterstitialNetworkReceiver networkReceiver;
    public final AdEvent adEvent = new AdEvent("rewardInterstitial", AdConfigAccessor.getRewardInterstitialUnitId());

    public abstract boolean isReady();

    public abstract void startLoad();

    /**
     * Tries a failed load again after a growing delay; when the retries run out the listener hears
     * the failure.
     */
    public void retryLoad(int code, String msg, GameAdLoadListener listener) {
        if (retryCount >= ConfigHolder.INSTANCE.maxRetry) {
            retrying = false;
            if (listener != null) {
                listener.onAdFailedToLoad(code, msg);
            }
            return;
        }
        retrying = true;
        retryIndex = ++retryCount;
        handler.postDelayed(() -> {
            retrying = false;
            startLoad();
        }, 1000L << ++retryStep);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loading = false;
        loaded = false;
        retrying = false;
    }

    /** A retry that waits for its delay runs at once when the network comes back. */
    public static void onNetworkAvailable(RewardInterstitialAdBase ad) {
        if (ad.retrying) {
            ad.handler.removeCallbacksAndMessages(null);
            ad.retrying = false;
            ad.startLoad();
        }
    }
}
