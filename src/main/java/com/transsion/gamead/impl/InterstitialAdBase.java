package com.transsion.gamead.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.proguard.AdEvent;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.InterstitialEvent;

/**
 * Base of the interstitial of each ad source: load state and the retry of a failed load.
 */
public abstract class InterstitialAdBase {
    public Context context;
    public boolean loading;
    public boolean loaded;
    public boolean retrying;
    /** 0 for the game's own load, n for the n-th retry. */
    public int loadType;
    public int retryCount;
    public int failCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdEvent adEvent = new InterstitialEvent();

    public abstract boolean isReady();

    public abstract void load();

    public abstract void show(Activity activity, GameAdShowListener listener);

    public abstract void destroy();

    public abstract void setLoadListener(GameAdLoadListener listener);

    public abstract void stopRetry(int code, String message, GameAdLoadListener listener);

    /**
     * Tries a failed load again after a growing delay, until the retries run out.
     */
    public void retryLoad(int code, String message, GameAdLoadListener listener) {
        if (retryCount >= ConfigHolder.INSTANCE.maxRetry) {
            retrying = false;
            stopRetry(code, message, listener);
            return;
        }
        retrying = true;
        loadType = ++retryCount;
        handler.postDelayed(() -> {
            retrying = false;
            load();
        }, 1000L << ++failCount);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        retrying = false;
        destroy();
        loading = false;
    }
}
