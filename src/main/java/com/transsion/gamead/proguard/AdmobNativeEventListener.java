package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.impl.NativeAdImpl;

/**
 * Turns AdMob native ad callbacks into analytics events and calls to the loader's show listener.
 */
public final class AdmobNativeEventListener extends AdListener {
    public final AdmobAdLoader nativeAd;

    public AdmobNativeEventListener(AdmobAdLoader admobAdLoader) {
        this.nativeAd = admobAdLoader;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // Click is tracked before the show listener runs, while close is tracked after it.
        super.onAdClicked();
        GadLog.info("GAD_Native", "On native ad clicked by admob.");
        GameAnalytics.tracker(this.nativeAd.events.clickEvent().params);
        GameAdShowListener gameAdShowListener = this.nativeAd.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onClick();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        GadLog.info("GAD_Native", "On native ad closed by admob.");
        GameAdShowListener gameAdShowListener = this.nativeAd.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onClose();
        }
        GameAnalytics.tracker(this.nativeAd.events.closeEvent().params);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        GadLog.info("GAD_Native", "On native ad impression by admob.");
        // The null check covers both calls: onShow always comes before onAdImpression, and neither
        // runs without a listener.
        GameAdShowListener gameAdShowListener = this.nativeAd.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onShow();
            this.nativeAd.showListener.onAdImpression();
        }
        GameAnalytics.tracker(this.nativeAd.events.impressionEvent().params);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        GadLog.info("GAD_Native", "On native ad loaded by admob.");
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        super.onAdOpened();
        GadLog.info("GAD_Native", "On native ad opened by admob.");
    }

    /**
     * Reports the failure code and message to the loader, then tracks a failed load event.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        GadLog.info("GAD_Native", "On native ad failed to load by admob.Error code = " + loadAdError.getCode() + ",error message = " + loadAdError.getMessage());
        NativeAdImpl admobAdLoader = this.nativeAd;
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        GadLog.info("GAD_Process", "Load ad fail, source message = AdMob native fail to load. error code = " + code + ",error message = " + message);
        admobAdLoader.onLoadFailed(code, message);
        GameAnalytics.tracker(this.nativeAd.events.adLoadResult(false).params);
    }
}
