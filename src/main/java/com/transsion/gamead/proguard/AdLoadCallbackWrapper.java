/*
 * Wraps a load listener so a successful load reaches both the caller's listener and the owning
 * dispatcher. A failed load is passed on to a fallback loader instead.
 */
package com.transsion.gamead.proguard;

import android.content.Context;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.impl.FallbackAdLoader;

/**
 * 广告加载回调，会回调给属主
 */
public final class AdLoadCallbackWrapper implements GameAdLoadListener {

    public final GameAdDispatcher adOwner;
    public final GameAdLoadListener listener;
    public final Context context;

    public AdLoadCallbackWrapper(Context context, GameAdDispatcher adOwner, GameAdLoadListener listener) {
        this.adOwner = adOwner;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        // Runs after the caller's listener. adOwner is dereferenced without a check, so it must be
        // non-null.
        adOwner.onLoadSuccess(context, null);
    }

    @Override
    public void onAdFailedToLoad(int errorCode, String errorMsg) {
        // 加载失败时交给备用加载器
        AdFormatTag fallbackAd = AdProviders.fallback.get();
        // The caller's listener gets no failure from this method. It is handed to the fallback
        // loader, and with no fallback present nothing is reported.
        if (fallbackAd != null) {
            ((FallbackAdLoader) fallbackAd).load(context, listener);
        }
    }
}
