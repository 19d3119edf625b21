/*
 * Relays the callbacks of a TopOn reward video for one TopOnRewardAd. Load results update the ad's
 * loading, loaded and retry state and reach loadListener. Play, click, close and reward events are
 * tracked through the ad's adEvent and reach showListener. A failed load goes to the ad's
 * onLoadError when the config switch is on, and otherwise straight to loadListener.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;

/**
 * Callbacks of one TopOn reward video, passed on to analytics and the game's listeners.
 */
public final class RewardVideoListener implements ATRewardVideoListener {
    private static final String TAG = "GAD_Reward";

    public final TopOnRewardAd ad;
    /**
     * Set from outside after construction; either may be null, in which case its events are only
     * tracked.
     */
    public GameAdLoadListener loadListener;
    public GameAdRewardShowListener showListener;

    public RewardVideoListener(TopOnRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        GadLog.debug(TAG, "On reward ad was loaded by top on.");
        ad.loaded = true;
        // Clears everything queued on the ad's handler and zeroes the retry counters, so a later
        // failure starts counting afresh.
        ad.handler.removeCallbacksAndMessages(null);
        ad.retryCount = 0;
        ad.failCount = 0;
        ad.retrying = false;
        GameAnalytics.tracker(ad.adEvent.loadSuccess(ad.loadType).params);
        ad.loading = false;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // TopOn gives the code as a string; it is parsed into an int for the event and the
        // listener.
        int code = Integer.parseInt(adError.getCode());
        GadLog.error(TAG, "On reward ad error by top on, the code = " + code + ",the message = " + adError.getDesc());
        ad.loading = false;
        ad.loaded = false;
        GameAnalytics.tracker(ad.adEvent.loadFailure(code, adError.getDesc(), ad.loadType).params);
        if (ConfigHolder.INSTANCE.enabled) {
            ad.onLoadError(code, adError.getDesc(), loadListener);
        } else if (loadListener != null) {
            loadListener.onAdFailedToLoad(code, adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        // The start of playback counts both as the impression event and as the game's onShow.
        GameAnalytics.tracker(ad.adEvent.impressionEvent().params);
        if (showListener != null) {
            showListener.onShow();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
        // The end of playback is only logged; the reward arrives separately through onReward.
        GadLog.debug(TAG, "On reward video end by top on.");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo info) {
        int code = Integer.parseInt(adError.getCode());
        GameAnalytics.tracker(ad.adEvent.showFailedEvent(adError.getDesc(), code).params);
        if (showListener != null) {
            showListener.onShowFailed(code, adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo info) {
        GameAnalytics.tracker(ad.adEvent.closeEvent().params);
        if (showListener != null) {
            showListener.onClose();
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
        GameAnalytics.tracker(ad.adEvent.clickEvent().params);
        if (showListener != null) {
            showListener.onClick();
        }
    }

    @Override
    public void onReward(ATAdInfo info) {
        GameAnalytics.tracker(ad.adEvent.onReward().params);
        if (showListener != null) {
            // The game always receives DEFAULT_REWARD; the ATAdInfo is not read.
            showListener.onUserEarnedReward(GameRewardItem.DEFAULT_REWARD);
        }
    }
}
