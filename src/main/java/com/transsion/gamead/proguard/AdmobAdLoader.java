/*
 * Loads and shows one AdMob native ad. loadAd records the listener, marks the ad as loading,
 * tracks a load call with retryCount as its type, and starts an AdLoader whose ad goes to
 * AdmobNativeListener and whose events go to AdmobNativeEventListener. show needs nativeAd to be
 * set. It writes the headline into the binder's title view, adds a new NativeAdView holding the ad
 * to the game's view, and tracks the show.
 */
package com.transsion.gamead.proguard;

import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.transsion.core.CoreUtil;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

/**
 * Native ad backed by AdMob; the ad arrives in AdmobNativeListener and its events in
 * AdmobNativeEventListener.
 */
public final class AdmobAdLoader extends BaseAdImpl {
    public NativeAd nativeAd;

    @Override
    public void loadAd(GameAdLoadListener listener) {
        this.listener = listener;
        loading = true;
        GameAnalytics.tracker(events.load(retryCount).params);
        new AdLoader.Builder(CoreUtil.getContext(), AdConfigAccessor.getNativeUnitId())
                .forNativeAd(new AdmobNativeListener(this))
                .withAdListener(new AdmobNativeEventListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        // Without a loaded ad the listener gets -3 and nothing is added to the view.
        if (nativeAd == null) {
            if (listener != null) {
                listener.onShowFailed(-3, "not ready");
            }
            return;
        }
        // Stored so that the click, impression and close callbacks in AdmobNativeEventListener
        // reach this caller.
        showListener = listener;
        ((TextView) view.findViewById(binder.titleId)).setText(nativeAd.getHeadline());
        // Each show adds a new NativeAdView, so showing twice into one view leaves two ad views in
        // it.
        NativeAdView adView = new NativeAdView(view.getContext());
        view.addView(adView);
        GameAnalytics.tracker(events.show().params);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void destroy() {
        // After the first destroy, nativeAd is null, so a second call does nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
