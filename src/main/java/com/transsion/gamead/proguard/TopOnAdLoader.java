/*
 * Loads and shows one TopOn native ad for BaseAdImpl. loadAd creates a fresh ATNative and requests
 * an ad. show takes the ad that ATNative produced, sets its title on the game's view, adds a new
 * ATNativeAdView and binds the ad to it.
 */
package com.transsion.gamead.proguard;

import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.transsion.core.CoreUtil;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

/**
 * Native ad backed by TopOn; load results arrive in TopOnNativeListener and show events in
 * TopOnNativeEventListener.
 */
public final class TopOnAdLoader extends BaseAdImpl {
    public ATNative atNative;

    @Override
    public void loadAd(GameAdLoadListener listener) {
        this.listener = listener;
        loading = true;
        // retryCount goes into the load event, so each retry is tracked with its count.
        GameAnalytics.tracker(events.load(retryCount).params);
        atNative = new ATNative(CoreUtil.getContext(), AdConfigAccessor.getNativeUnitId(), new TopOnNativeListener(this));
        atNative.makeAdRequest();
    }

    @Override
    public void show(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        // With no ATNative or no ready ad, the show fails with code -3; after destroy() every show
        // ends in this case.
        NativeAd nativeAd = atNative == null ? null : atNative.getNativeAd();
        if (nativeAd == null) {
            if (listener != null) {
                listener.onShowFailed(-3, "not ready");
            }
            return;
        }
        showListener = listener;
        nativeAd.setNativeEventListener(new TopOnNativeEventListener(this, listener));
        ((TextView) view.findViewById(binder.titleId)).setText(nativeAd.getTitle());
        ATNativeAdView adView = new ATNativeAdView(view.getContext());
        // Each show adds another ATNativeAdView to the game's view.
        view.addView(adView);
        GameAnalytics.tracker(events.show().params);
        nativeAd.prepare(adView);
    }

    @Override
    public void destroy() {
        atNative = null;
    }
}
