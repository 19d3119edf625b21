package com.transsion.gamead.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.proguard.AdConfigAccessor;
import com.transsion.gamead.proguard.AdEvent;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.RewardAdApi;
import com.transsion.gamead.proguard.RewardNetworkReceiver;

/**
 * Base of the reward video of each ad source: load state and the retry of a failed load.
 */
public abstract class RewardAdBase implements RewardAdApi {
    public Context context;
    public boolean loading;
    public boolean loaded;
    public boolean retrying;
    /** 0 for the game's own load, n for the n-th retry. */
    public int loadType;
    public int retryCount;
    public int failCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RewardNetworkReceiver networkReceiver;
    public final AdEvent adEvent = new AdEvent("reward", AdConfigAccessor.getRewardUnitId());

    public abstract boolean isRewardReady();

    public abstract void loadRewardAd();

    public abstract void show(Activity activity, GameAdRewardShowListener listener);

    public abstract void destroy();

    public abstract void setLoadListener(GameAdLoadListener listener);

    public abstract void stopRetry(int code, String msg, GameAdLoadListener listener);

    /**
     * Tries a failed load again after a growing delay, until the retries run out.
     */
    public void onLoadError(int code, String msg, GameAdLoadListener listener) {
        if (retryCount >= ConfigHolder.INSTANCE.maxRetry) {
            retrying = false;
            stopRetry(code, msg, listener);
            return;
        }
        retrying = true;
        loadType = ++retryCount;
        handler.postDelayed(() -> {
            retrying = false;
            loadRewardAd();
        }, 1000L << ++failCount);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        retrying = false;
        destroy();
    }

    /** A retry that waits for its delay runs at once when the network comes back. */
    public static void onNetworkAvailable(RewardAdBase ad) {
        if (ad.retrying) {
            ad.handler.removeCallbacksAndMessages(null);
            ad.retrying = false;
            ad.loadRewardAd();
        }
    }
}
