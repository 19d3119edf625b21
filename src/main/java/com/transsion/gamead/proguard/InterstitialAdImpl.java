/*
 * Loads, holds and shows one AdMob interstitial on top of InterstitialAdBase, which supplies the
 * context, handler, retry counters, adEvent and release(). A load either fails at once when there
 * is no context, or asks AdMob through an inline callback. Success stores the ad and resets the
 * retry state. Failure goes to retryLoad when the config switch is on, and otherwise straight to
 * the load listener. show() needs a loaded ad: it attaches InterstitialCallback and
 * PaidEventListener, both given this instance, before handing the ad to AdMob, and every step is
 * also tracked in GameAnalytics.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.impl.InterstitialAdBase;

/**
 * Interstitial backed by AdMob; show events arrive in InterstitialCallback and paid events in
 * PaidEventListener.
 */
public final class InterstitialAdImpl extends InterstitialAdBase {
    private static final String TAG = "GAD_Interstitial";

    public InterstitialAd interstitialAd;
    public GameAdLoadListener loadListener;
    public String responseId = "";
    public String adSourceId = "-1";

    @Override
    public boolean isReady() {
        // True only while a loaded ad is stored; a failed load and destroy() both clear it.
        return interstitialAd != null;
    }

    @Override
    public void load() {
        // Without a context no request can be made, so the failure is tracked and reported with
        // code -30, release() runs and nothing is loaded.
        if (context == null) {
            GameAnalytics.tracker(adEvent.error(-30).params);
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(-30, "Can not get context,maybe interstitial is on destroy by admob.");
            }
            release();
            return;
        }
        loading = true;
        String adUnitId = AdConfigAccessor.getInterstitialUnitId();
        GadLog.debug(TAG, "Call load interstitial ad by admob, the ad unit = " + adUnitId);
        GameAnalytics.tracker(adEvent.load(loadType).params);
        // The same loadType tags the load event here and the success or failure event reported in
        // the callback below.
        InterstitialAd.load(context.getApplicationContext(), adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        loaded = true;
                        // Drops everything still queued on the base class's handler, then zeroes
                        // the retry and failure counters so a later failure starts counting
                        // afresh.
                        handler.removeCallbacksAndMessages(null);
                        retryCount = 0;
                        failCount = 0;
                        retrying = false;
                        GameAnalytics.tracker(adEvent.loadSuccess(loadType).params);
                        loading = false;
                        if (loadListener != null) {
                            loadListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        GadLog.error(TAG, "On load interstitial error by admob, the code = " + error.getCode());
                        GameAnalytics.tracker(adEvent.loadFailure(error.getCode(), error.getMessage(), loadType).params);
                        interstitialAd = null;
                        loading = false;
                        loaded = false;
                        // With the config switch on, the base class's retry logic receives the
                        // listener and decides what follows; otherwise the game hears of the
                        // failure at once.
                        if (ConfigHolder.INSTANCE.enabled) {
                            retryLoad(error.getCode(), error.getMessage(), loadListener);
                        } else if (loadListener != null) {
                            loadListener.onAdFailedToLoad(error.getCode(), error.getMessage());
                        }
                    }
                });
    }

    @Override
    public void show(Activity activity, GameAdShowListener listener) {
        GadLog.debug(TAG, "Call show interstitial ad by admob.");
        // Both callbacks are attached before show(activity) so they receive the events of this
        // show; interstitialAd must be non-null here, so callers check isReady() first.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this, listener, activity));
        interstitialAd.setOnPaidEventListener(new PaidEventListener(this));
        GameAnalytics.tracker(adEvent.show().params);
        interstitialAd.show(activity);
    }

    @Override
    public void destroy() {
        // Drops the ad; a cancel event is tracked only if a load was still in flight.
        interstitialAd = null;
        if (loading) {
            GameAnalytics.tracker(adEvent.cancel().params);
        }
    }

    @Override
    public void setLoadListener(GameAdLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void stopRetry(int code, String message, GameAdLoadListener listener) {
        GadLog.error(TAG, "Retry much times! Stop to retry.");
        if (listener != null) {
            listener.onAdFailedToLoad(code, message);
        }
    }
}
