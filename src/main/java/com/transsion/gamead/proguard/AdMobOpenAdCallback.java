/*
 * Each handler works on the shared AdMobOpenAd fields. Dismissal and show failure clear the held
 * ad so isReady() turns false, and dismissal then requests the next ad with the same load type.
 * The impression handler records the response and ad-source ids before it sends the show event.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.OnOpenAppShowListener;
import com.transsion.gamead.impl.OpenAdBase;

/**
 * Full-screen callback attached to an AdMobOpenAd right before show; relays each stage to
 * OpenAdManager's listener and to analytics.
 */
public final class AdMobOpenAdCallback extends FullScreenContentCallback {

    private static final String TAG = "GAD_Open";

    public final AdMobOpenAd openAd;

    public AdMobOpenAdCallback(AdMobOpenAd openAd) {
        this.openAd = openAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before load() so that load()'s already-loaded check fails and a new
        // request is made.
        openAd.appOpenAd = null;
        GadLog.debug(TAG, "On open ad dismiss by admob.");
        GameAnalytics.tracker(openAd.analyticsParams.closeEvent().params);
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdDismissed();
        }
        // This preloads the next open ad; if a load is already running, load() refuses it with -50
        // through OpenAdManager.
        openAd.load(openAd.loadType);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, a failed show starts no new load here.
        openAd.appOpenAd = null;
        GadLog.error(TAG, "Fail to show open ad by admob, the code = "
                +adError.getCode()+",the message = "+adError.getMessage());
        OpenAdBase.dispatchShowFailed(adError.getCode(),adError.getMessage());
        GameAnalytics.tracker(openAd.analyticsParams.showFailedEvent(adError.getMessage(),
                adError.getCode()).params);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        GadLog.debug(TAG, "Open ad is shown by admob.");
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdShowed();
        }
        // It is reset first, so a missing ad reports an empty response id rather than the previous
        // show's id.
        openAd.responseId = "";
        AppOpenAd ad = openAd.appOpenAd;
        if (ad != null){
            ResponseInfo responseInfo = ad.getResponseInfo();
            openAd.responseId = responseInfo.getResponseId();

            AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            // Without loaded adapter info, adSourceId keeps its last value, which is "-1" on the
            // first show.
            if (adapterResponseInfo != null){
                openAd.adSourceId = adapterResponseInfo.getAdSourceId();
            }
        }
        GameAnalytics.tracker(openAd.analyticsParams.showEvent(openAd.adSourceId,
                openAd.responseId).params);
    }

    @Override
    public void onAdClicked() {
        GadLog.debug(TAG, "Open ad is clicked by admob.");
        OnOpenAppShowListener listener = OpenAdManager.getInstance().showListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        GameAnalytics.tracker(openAd.analyticsParams.clickEvent().params);
    }
}
