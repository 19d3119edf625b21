/*
 * Handles a native ad loaded through Google Mobile Ads. It stores the ad on the owning loader,
 * clears its retry and loading state, notifies the listener and tracks the load result.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.nativead.NativeAd;
import com.transsion.game.analytics.GameAnalytics;

public final class AdmobNativeListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdmobAdLoader owner;
    public AdmobNativeListener(AdmobAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        GadLog.info("GAD_Native", "On native ad load successful by admob.");
        // The previous ad is destroyed before it is replaced, so only the newest one stays held.
        NativeAd oldNativeAd = owner.nativeAd;
        if (oldNativeAd != null) {
            oldNativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        // State is reset before the callback so the listener sees a finished load.
        owner.resetState();
        owner.retryCount = 0;
        owner.loading = false;
        if (owner.listener != null) {
            GadLog.info("GAD_Process", "u" + "2" + "load call back.");
            owner.listener.onAdLoaded();
        }
        GameAnalytics.tracker(owner.events.adLoadResult(true).params);
    }
}
