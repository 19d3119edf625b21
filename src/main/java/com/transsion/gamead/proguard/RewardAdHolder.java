/*
 * Loads, holds and shows one AdMob rewarded ad on top of RewardAdBase, which supplies the context,
 * loadType, adEvent and release(). A load hands the request to RewardLoadCallback, which receives
 * this instance. isRewardReady() is true only while rewardedAd is set. show() installs an inline
 * full-screen callback that records the response id and ad source id of the shown ad, tracks each
 * show event and forwards it to the game's listener. The same callback clears rewardedAd once the
 * ad is dismissed or fails to show. RewardVideoPaidListener reads responseId and adSourceId from
 * this instance for its paid events.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;
import com.transsion.gamead.impl.RewardAdBase;

/**
 * Reward video backed by AdMob's RewardedAd; load results arrive in RewardLoadCallback.
 */
public final class RewardAdHolder extends RewardAdBase {
    private static final String TAG = "GAD_Reward";

    public RewardedAd rewardedAd;
    public GameAdLoadListener loadListener;
    /**
     * Start as "" and "-1"; each show that reaches onAdShowedFullScreenContent overwrites
     * responseId, and adSourceId too when adapter info exists.
     */
    public String responseId = "";
    public String adSourceId = "-1";

    @Override
    public boolean isRewardReady() {
        return rewardedAd != null;
    }

    @Override
    public void loadRewardAd() {
        // Without a context the load fails with code -30 and release() runs; no request is sent.
        if (context == null) {
            GameAnalytics.tracker(adEvent.error(-30).params);
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(-30, "Can not get context,maybe reward is on destroy by admob.");
            }
            release();
            return;
        }
        loading = true;
        String adUnitId = AdConfigAccessor.getRewardUnitId();
        GadLog.debug(TAG, "Call load reward ad by admob, ad unit id = " + adUnitId);
        GameAnalytics.tracker(adEvent.load(loadType).params);
        RewardedAd.load(context.getApplicationContext(), adUnitId, new AdRequest.Builder().build(), new RewardLoadCallback(this));
    }

    @Override
    public void show(Activity activity, GameAdRewardShowListener listener) {
        GadLog.debug(TAG, "Call show reward ad by admob.");
        // The ad is captured locally so that the callbacks and the final show() keep working on
        // this ad even after rewardedAd is set to null on dismissal.
        RewardedAd ad = rewardedAd;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                ResponseInfo info = ad.getResponseInfo();
                responseId = info.getResponseId();
                AdapterResponseInfo adapterInfo = info.getLoadedAdapterResponseInfo();
                // Without adapter info the ad source id stays as it was, which is "-1" on the
                // first show.
                if (adapterInfo != null) {
                    adSourceId = adapterInfo.getAdSourceId();
                }
                GameAnalytics.tracker(adEvent.showEvent(adSourceId, responseId).params);
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdImpression() {
                GameAnalytics.tracker(adEvent.impressionEvent().params);
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                GameAnalytics.tracker(adEvent.clickEvent().params);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A shown ad is used up.
                rewardedAd = null;
                GameAnalytics.tracker(adEvent.closeEvent().params);
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show also clears the ad, so isRewardReady() turns false until another
                // load succeeds.
                rewardedAd = null;
                GameAnalytics.tracker(adEvent.showFailedEvent(adError.getMessage(), adError.getCode()).params);
                if (listener != null) {
                    listener.onShowFailed(adError.getCode(), adError.getMessage());
                }
            }
        });
        GameAnalytics.tracker(adEvent.show().params);
        // The reward item AdMob delivers is not read; the game always gets
        // GameRewardItem.DEFAULT_REWARD.
        ad.show(activity, rewardItem -> {
            GameAnalytics.tracker(adEvent.onReward().params);
            if (listener != null) {
                listener.onUserEarnedReward(GameRewardItem.DEFAULT_REWARD);
            }
        });
    }

    @Override
    public void destroy() {
        // Unlike the interstitial, this also resets loading, so a second destroy() tracks no
        // second cancel.
        rewardedAd = null;
        if (loading) {
            GameAnalytics.tracker(adEvent.cancel().params);
        }
        loading = false;
    }

    @Override
    public void setLoadListener(GameAdLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void stopRetry(int code, String msg, GameAdLoadListener listener) {
        GadLog.error(TAG, "Retry much times! Stop to retry.");
        // Reports the last failure to the listener passed in once retries stop.
        if (listener != null) {
            listener.onAdFailedToLoad(code, msg);
        }
    }
}
