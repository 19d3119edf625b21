/*
 * Forwards Google Mobile Ads full-screen events for an interstitial to analytics and to the app's
 * GameAdShowListener, using the InterstitialAdImpl for event params and shared ad state. Dismissal
 * and show failure both clear the impl's interstitialAd, so it no longer holds an ad that has been
 * shown or failed. Dismissal also starts a new interstitial load when the config allows
 * preloading. On show, the response and ad source ids are copied into the impl before the show
 * event is tracked.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.adconfig.AdConfigHelper;

public final class InterstitialCallback extends FullScreenContentCallback {
    /**
     * Shared with the load side: its interstitialAd, responseId and adSourceId are read and
     * written here.
     */
    public final InterstitialAdImpl adImpl;
    public final GameAdShowListener showListener;
    /**
     * Kept so the automatic reload after dismissal can be started from the same activity.
     */
    public final Activity activity;

    public InterstitialCallback(InterstitialAdImpl interstitialAdImpl, GameAdShowListener gameAdShowListener, Activity activity) {
        this.adImpl = interstitialAdImpl;
        this.showListener = gameAdShowListener;
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        GadLog.info("GAD_Interstitial", "On interstitial ad clicked by admob.");
        GameAnalytics.tracker(this.adImpl.adEvent.clickEvent().params);
        GameAdShowListener gameAdShowListener = this.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onClick();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        GadLog.info("GAD_Interstitial", "On close interstitial ad by admob.");
        GameAnalytics.tracker(this.adImpl.adEvent.closeEvent().params);
        // The impl drops the ad once it is dismissed, so a later show needs a fresh load into
        // interstitialAd.
        this.adImpl.interstitialAd = null;
        GameAdShowListener gameAdShowListener = this.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onClose();
        }
        // The reload happens only after the app listener's onClose has run, and only if
        // interstitial preloading is enabled.
        if (AdConfigHelper.canInterstitialPreload()) {
            GadLog.info("GAD_Interstitial", "Auto load interstitial ad while ad close by admob.");
            // autoLoadingInterstitial is set before loadInterstitial, and the result goes to
            // GameAdDispatcher's interstitialListener; the lock is this callback instance only.
            synchronized (this) {
                AdConfigHelper.autoLoadingInterstitial = true;
                AdHelper.loadInterstitial(this.activity, GameAdDispatcher.getInstance().interstitialListener);
            }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        GadLog.error("GAD_Interstitial", "On interstitial ad show failed by admob. The error code = " + adError.getCode() + ",error message = " + adError.getMessage());
        // Show failures carry the platform's error message and code into both the analytics event
        // and onShowFailed.
        GameAnalytics.tracker(this.adImpl.adEvent.showFailedEvent(adError.getMessage(), adError.getCode()).params);
        this.adImpl.interstitialAd = null;
        GameAdShowListener gameAdShowListener = this.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onShowFailed(adError.getCode(), adError.getMessage());
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        super.onAdImpression();
        GadLog.info("GAD_Interstitial", "On interstitial ad was impression by admob.");
        GameAdShowListener gameAdShowListener = this.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onAdImpression();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        GadLog.info("GAD_Interstitial", "On interstitial ad was show by admob.");
        // interstitialAd may already be null, in which case the ids stored earlier are reported
        // unchanged.
        InterstitialAd interstitialAd = this.adImpl.interstitialAd;
        if (interstitialAd != null) {
            ResponseInfo responseInfo = interstitialAd.getResponseInfo();
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            this.adImpl.responseId = responseInfo.getResponseId();
            // getLoadedAdapterResponseInfo may return null; adSourceId then keeps its earlier
            // value while responseId is still refreshed.
            if (loadedAdapterResponseInfo != null) {
                this.adImpl.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
            }
        }
        GameAnalytics.tracker(this.adImpl.adEvent.showEvent(this.adImpl.adSourceId, this.adImpl.responseId).params);
        GameAdShowListener gameAdShowListener = this.showListener;
        if (gameAdShowListener != null) {
            gameAdShowListener.onShow();
        }
    }
}
