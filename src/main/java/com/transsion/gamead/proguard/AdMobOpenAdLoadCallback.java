/*
 * Receives the result of one AdMob app-open load and writes it into the AdMobOpenAd that made the
 * request. On success it stores the ad and its load time, sets the flags, tracks a load success
 * tagged with this request's load type and calls the load listener that OpenAdManager holds. On
 * failure it tracks the error. It then either retries through retryLoad, when the retry config is
 * enabled, or sends the error to OpenAdManager at once.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.impl.OpenAdBase;

import java.util.Date;

/**
 * Load result of one AdMob app-open request.
 */
public final class AdMobOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdMobOpenAd openAd;
    /**
     * Fixed for each request, so the event reports the type of the load that produced this result,
     * even after a later retry has raised the ad's own loadType.
     */
    public final int loadType;

    public AdMobOpenAdLoadCallback(AdMobOpenAd openAd, int loadType) {
        this.openAd = openAd;
        this.loadType = loadType;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        GadLog.debug("GAD_Open", "On open ad loaded by admob.");
        openAd.appOpenAd = ad;
        // Time in milliseconds since the epoch at which this ad arrived.
        openAd.loadTime = new Date().getTime();
        openAd.loading = false;
        openAd.loaded = true;
        GameAnalytics.tracker(openAd.analyticsParams.loadSuccess(loadType).params);
        OpenAdBase.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        GadLog.error("GAD_Open", "On open ad load error by admob, the code = " + error.getCode());
        openAd.loading = false;
        openAd.loaded = false;
        GameAnalytics.tracker(openAd.analyticsParams.loadFailure(error.getCode(), error.getMessage(), loadType).params);
        if (ConfigHolder.INSTANCE.enabled) {
            // retryLoad calls dispatchError itself once retryCount reaches the configured maximum.
            openAd.retryLoad(error.getCode(), error.getMessage());
        } else {
            OpenAdManager.getInstance().dispatchError(error.getCode(), error.getMessage());
        }
    }
}
