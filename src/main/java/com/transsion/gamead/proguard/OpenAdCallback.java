/*
 * Turns the events of one TopOn splash load and show into state changes on its TopOnOpenAd,
 * GameAnalytics events and calls to the game. Load results set openAd's loading and loaded flags.
 * Success notifies OpenAdBase; failure either retries through openAd or is passed to
 * OpenAdManager. Show, click and dismiss events go to the listener held by OpenAdManager, and a
 * dismissal starts the next load.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.OnOpenAppShowListener;
import com.transsion.gamead.impl.OpenAdBase;

/**
 * Callbacks of one TopOn splash request and its show.
 */
public final class OpenAdCallback implements ATSplashAdListener {
    public final TopOnOpenAd openAd;
    /**
     * The load type recorded in this callback's load success and failure events.
     */
    public final int loadType;

    public OpenAdCallback(TopOnOpenAd openAd, int loadType) {
        this.openAd = openAd;
        this.loadType = loadType;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        GadLog.debug("GAD_Open", "On open ad loaded by topOn.");
        openAd.loading = false;
        openAd.loaded = true;
        GameAnalytics.tracker(openAd.analyticsParams.loadSuccess(loadType).params);
        OpenAdBase.notifyLoaded();
    }

    @Override
    public void onAdLoadTimeout() {
        // A timeout reuses the error path with no AdError, which yields code -1 and the message
        // "Load timeout.".
        onNoAdError(null);
    }

    @Override
    public void onNoAdError(AdError adError) {
        // TopOn gives the code as a string, so it is parsed into an int for the event and for
        // OpenAdManager.
        int code = adError == null ? -1 : Integer.parseInt(adError.getCode());
        String message = adError == null ? "Load timeout." : adError.getDesc();
        GadLog.error("GAD_Open", "On open ad load error by topOn, the code = " + code);
        openAd.loading = false;
        openAd.loaded = false;
        GameAnalytics.tracker(openAd.analyticsParams.loadFailure(code, message, loadType).params);
        if (ConfigHolder.INSTANCE.enabled) {
            openAd.retryLoad(code, message);
        } else {
            OpenAdManager.getInstance().dispatchError(code, message);
        }
    }

    @Override
    public void onAdShow(ATAdInfo info) {
        // The listener is read from the OpenAdManager singleton at each event rather than kept
        // here, so it may be null or replaced between calls.
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdShowed();
        }
        GameAnalytics.tracker(openAd.analyticsParams.impressionEvent().params);
    }

    @Override
    public void onAdClick(ATAdInfo info) {
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        GameAnalytics.tracker(openAd.analyticsParams.clickEvent().params);
    }

    @Override
    public void onAdDismiss(ATAdInfo info) {
        GameAnalytics.tracker(openAd.analyticsParams.closeEvent().params);
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdDismissed();
        }
        // The next ad loads by itself once this one closes.
        openAd.load(openAd.loadType);
    }
}
