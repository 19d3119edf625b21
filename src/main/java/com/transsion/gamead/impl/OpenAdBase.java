package com.transsion.gamead.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamead.OnOpenAppLoadListener;
import com.transsion.gamead.OnOpenAppShowListener;
import com.transsion.gamead.proguard.AdEvent;
import com.transsion.gamead.proguard.AppOpenParams;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.CoreNetworkReceiver;
import com.transsion.gamead.proguard.OpenAdManager;

/**
 * Base of the app-open ad of each ad source; results reach the listeners OpenAdManager keeps.
 */
public abstract class OpenAdBase {
    public final String adUnitId;
    public Context context;
    public boolean loading;
    public boolean loaded;
    public boolean retrying;
    /** 0 for the game's own load, n for the n-th retry. */
    public int loadType;
    public int retryCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CoreNetworkReceiver networkReceiver;
    public final AdEvent analyticsParams = new AppOpenParams();

    public OpenAdBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract boolean isReady();

    public abstract void load(int loadType);

    public abstract void show(Activity activity);

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loading = false;
        loaded = false;
        retrying = false;
    }

    public static void notifyLoaded() {
        OnOpenAppLoadListener listener = OpenAdManager.getInstance().loadListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public static void dispatchShowFailed(int code, String msg) {
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdError(code, msg);
        }
    }

    /**
     * Tries a failed load again after a growing delay; when the retries run out the load listener
     * hears the failure.
     */
    public void retryLoad(int code, String msg) {
        if (retryCount >= ConfigHolder.INSTANCE.maxRetry) {
            retrying = false;
            OpenAdManager.getInstance().dispatchError(code, msg);
            return;
        }
        retrying = true;
        loadType = ++retryCount;
        handler.postDelayed(() -> {
            retrying = false;
            load(loadType);
        }, 1000L << retryCount);
    }

    /** A retry that waits for its delay runs at once when the network comes back. */
    public static void onNetworkAvailable(OpenAdBase ad) {
        if (ad.retrying) {
            ad.handler.removeCallbacksAndMessages(null);
            ad.retrying = false;
            ad.load(ad.loadType);
        }
    }
}
