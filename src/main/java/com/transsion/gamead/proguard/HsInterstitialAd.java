/*
 * Drives one hs TInterstitialAd for the game. load() builds a new ad for the configured
 * interstitial unit with an HsInterstitialListener attached, show() displays it and marks it busy,
 * and destroy() releases it. The listener updates the public state here (loading, loaded, idle and
 * the ad object) and calls the game's load and show listeners, so the two classes share those
 * fields. The idle flag blocks a new load while an ad is on screen and is restored on close or on
 * a show error.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.gson.Gson;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.mediation.ad.TInterstitialAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.impl.InterstitialAdBase;

public final class HsInterstitialAd extends InterstitialAdBase {

    private static final String TAG = "GAD_Interstitial";

    public GameAdLoadListener loadListener;
    public GameAdShowListener showListener;
    public TInterstitialAd interstitialAd;
    // false while an ad is on screen
    public boolean idle = true;
    /**
     * This instance is shared with the listener to serialize each AdditionalInfo for analytics.
     */
    public final Gson gson = new Gson();

    @Override
    public boolean isReady() {
        // Ready needs a held ad that reports hasAd() and no load in progress.
        return interstitialAd != null && interstitialAd.hasAd() && !loading;
    }

    @Override
    public void load() {
        // While an ad is on screen, a load is refused with -100; otherwise it would replace the
        // interstitialAd field that the showing ad's close and error handlers destroy.
        if (!idle) {
            GadLog.error(TAG,"You should not load while ad is showing.");
            if (loadListener != null){
                loadListener.onAdFailedToLoad(-100,
                        "You should not load while ad is showing.");
            }
            GameAnalytics.tracker(adEvent.error(-100).params);
            return;
        }
        loading = true;
        String adUnitId = AdConfigAccessor.getInterstitialUnitId();
        if (context == null) {
            GameAnalytics.tracker(adEvent.error(-30).params);
            if(loadListener != null){
                loadListener.onAdFailedToLoad(-30,
                        "Can not get context,maybe interstitial is on destroy by hs.");
            }

            GadLog.error(TAG,"Can not get context,maybe interstitial is on destroy.");
            release();
            return;
        }
        GadLog.debug(TAG,"Call load interstitial ad by hs , the ad unit = "+adUnitId);
        GameAnalytics.tracker(adEvent.load(loadType).params);
        // Each load builds a fresh TInterstitialAd on the application context, so the ad does not
        // keep the Activity context alive.
        interstitialAd = new TInterstitialAd(context.getApplicationContext(),adUnitId);
        TAdRequestBody requestBody = new TAdRequestBody.AdRequestBodyBuild()
                .setAdditionalListener(new HsInterstitialListener(this)).build();
        interstitialAd.setRequestBody(requestBody);
        interstitialAd.loadAd();
    }

    @Override
    public void show(Activity activity, GameAdShowListener listener) {
        GadLog.debug(TAG,"Call show interstitial ad by hs, the ad unit = "+AdConfigAccessor.getInterstitialUnitId());
        // The listener is stored so that the listener's show, click, close and error callbacks
        // reach the caller of this show.
        showListener = listener;
        GameAnalytics.tracker(adEvent.show().params);
        interstitialAd.show(activity);
        // Set after show() is called; the listener resets it on close or show error, and so does
        // destroy().
        idle = false;
    }

    @Override
    public void destroy() {
        if (interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // It is reset so that a load() after a destroy during a show is not refused.
        idle = true;
        if (loading) {
            GadLog.debug(TAG,"Cancel loading interstitial by hs.");
            GameAnalytics.tracker(adEvent.cancel().params);
        }
        GadLog.debug(TAG,"Interstitial was destroy by hs.");
    }

    @Override
    public void setLoadListener(GameAdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void stopRetry(int code, String message, GameAdLoadListener listener) {
        GadLog.error(TAG, "Retry much times! Stop to retry.");
        if (listener != null){
            listener.onAdFailedToLoad(code,message);
        }
    }
}
