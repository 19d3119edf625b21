package com.transsion.gamead.impl;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;
import com.transsion.gamead.proguard.AdConfigAccessor;
import com.transsion.gamead.proguard.AdService;
import com.transsion.gamead.proguard.NativeEvent;

/**
 * Base of the native ad of each ad source; it serves as the AdService through its own loadAd and
 * show.
 */
public abstract class NativeAdImpl implements AdService {
    public boolean loading;
    public int retryCount;
    public GameAdLoadListener listener;
    public GameAdShowListener showListener;
    public final NativeEvent events = new NativeEvent(AdConfigAccessor.getNativeUnitId());

    public abstract void loadAd(GameAdLoadListener listener);

    public abstract void show(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener);

    public abstract void destroy();

    /** Clears the load state once a load has answered. */
    public void resetState() {
        loading = false;
        retryCount = 0;
    }

    public void onLoadFailed(int code, String msg) {
        resetState();
        if (listener != null) {
            listener.onAdFailedToLoad(code, msg);
        }
    }

    /** A load while one is running is refused with -50. */
    @Override
    public void load() {
        if (!loading) {
            loadAd(listener);
        } else if (listener != null) {
            listener.onAdFailedToLoad(-50, "Ad is loading.");
        }
    }

    @Override
    public void setLoadListener(GameAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void showNativeAd(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        show(view, binder, listener);
    }
}
