/*
 * Handles AdMob rewarded-ad load results for a RewardAdHolder. On success it attaches a paid-event
 * listener, stores the ad, clears the holder's retry state and pending handler messages, tracks
 * the success and then notifies the load listener. On failure it tracks the error and clears the
 * ad; while the holder still has a context the error goes to the holder's retry path when
 * ConfigHolder enables it, or straight to the listener otherwise. With no context the listener is
 * told and the holder is destroyed.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.transsion.game.analytics.GameAnalytics;

public final class RewardLoadCallback extends RewardedAdLoadCallback {

    public final RewardAdHolder owner;

    public RewardLoadCallback(RewardAdHolder owner) {
        this.owner = owner;
    }

    /**
     * Called when an ad request loaded an ad.
     */
    @Override
    public final void onAdLoaded(final RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        GadLog.debug("GAD_Reward", "On load reward successful by admob.");

        // A null context means the holder was destroyed while the request was in flight, so the ad
        // is not kept.
        if (owner.context == null) {
            GadLog.error("GAD_Reward", "Reward ad was loaded,but context is null,maybe ad had bean destroy.");
            owner.destroy();
            return;
        }

        if (rewardedAd != null) {
            rewardedAd.setOnPaidEventListener(new RewardVideoPaidListener(owner));
        }

        owner.loaded = true;
        // The ad is stored before the listener is told, so a show from onAdLoaded finds it.
        owner.rewardedAd = rewardedAd;
        // Passing null removes every pending callback and message on the holder's handler, so
        // nothing queued earlier runs after a successful load.
        owner.handler.removeCallbacksAndMessages(null);
        owner.retryCount = 0;
        owner.failCount = 0;
        owner.retrying = false;
        GameAnalytics.tracker(owner.adEvent.loadSuccess(owner.loadType).params);

        // loading is cleared only after the success event is tracked and just before the listener
        // is called.
        owner.loading = false;

        if (owner.loadListener != null) {
            owner.loadListener.onAdLoaded();
        }
    }

    /**
     * Retries through the owner when retrying is enabled, otherwise reports the error to the listener.
     *
     * @param adError the error.
     */
    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        int code = adError.getCode();
        String message = adError.getMessage();
        GadLog.error("GAD_Reward", "On load reward error by admob"
                + " , the error code = " + code
                + ", the error message = " + message);

        GameAnalytics.tracker(owner.adEvent.loadFailure(adError.getCode(), message, owner.loadType).params);

        // The stored ad is cleared on every failure, so no earlier ad remains attached to the
        // holder.
        owner.rewardedAd = null;
        owner.loading = false;

        // A present context means the holder is still live, so the error may lead to a retry.
        if (owner.context != null) {
            owner.loaded = false;
            if (ConfigHolder.INSTANCE.enabled) {
                owner.onLoadError(code, message, owner.loadListener);
            } else {
                if (owner.loadListener != null) {
                    owner.loadListener.onAdFailedToLoad(code, message);
                }
            }
            return;
        }
        // Without a context no retry is attempted; the listener still gets the error and the
        // holder is then destroyed.
        GadLog.debug("GAD_Reward", "Can not get context,maybe reward is on destroy. Stop to retry.");
        if (owner.loadListener != null) {
            owner.loadListener.onAdFailedToLoad(code, message);
        }
        owner.destroy();
    }
}
