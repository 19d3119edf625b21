/*
 * Relays Google Mobile Ads events for a native ad to its AdmobAdLoader. Clicks, closes and
 * impressions are logged, tracked through GameAnalytics with the loader's event params, and passed
 * to the loader's show listener when one is set. Load failures go to loader.onLoadFailed and are
 * tracked as a false load result. Loaded and opened events are only logged.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdShowListener;

public final class AdmobNativeEventListener extends AdListener {
    /**
     * The loader supplies both the event builders and the current show listener, which is read
     * anew on every callback.
     */
    public final AdmobAdLoader loader;

    public AdmobNativeEventListener(AdmobAdLoader loader) {
        this.loader = loader;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        GadLog.info("GAD_Native", "On native ad clicked by admob.");
        GameAnalytics.tracker(this.loader.events.clickEvent().params);
        // The listener is copied to a local so the null check and the call use the same reference.
        GameAdShowListener gameAdShowListener = this.loader.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onClick();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        GadLog.info("GAD_Native", "On native ad closed by admob.");
        GameAdShowListener gameAdShowListener = this.loader.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onClose();
        }
        // On close the app listener runs before the close event is tracked, whereas a click is
        // tracked first.
        GameAnalytics.tracker(this.loader.events.closeEvent().params);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        GadLog.info("GAD_Native", "On native ad impression by admob.");
        GameAdShowListener gameAdShowListener = this.loader.showListener;
        if (gameAdShowListener != null) {
            // An impression triggers both onShow and onAdImpression on the app listener.
            gameAdShowListener.onShow();
            gameAdShowListener.onAdImpression();
        }
        GameAnalytics.tracker(this.loader.events.impressionEvent().params);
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

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        GadLog.info("GAD_Native", "On native ad failed to load by admob.Error code = " + loadAdError.getCode() + ",error message = " + loadAdError.getMessage());
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        GadLog.info("GAD_Process", "Load ad fail, source message = AdMob native fail to load. error code = " + code + ",error message = " + message);
        // The loader is told about the failure before the failed load result is sent.
        this.loader.onLoadFailed(code, message);
        GameAnalytics.tracker(this.loader.events.adLoadResult(false).params);
    }
}
