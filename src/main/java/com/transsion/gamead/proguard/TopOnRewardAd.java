/*
 * Reward ad backed by an ATRewardVideoAd. setLoadListener creates a new RewardVideoListener
 * holding the game's load listener, loadRewardAd builds a fresh ad on the application context and
 * attaches that listener, and show routes the game's show listener to it before displaying.
 * Because that listener object carries the SDK results, setLoadListener has to run before
 * loadRewardAd, and RewardLoadTask calls them in that order. destroy detaches and drops both
 * objects.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.impl.RewardAdBase;

public final class TopOnRewardAd extends RewardAdBase {
    private static final String TAG = "GAD_Reward";

    public RewardVideoListener adListener;

    public ATRewardVideoAd rewardVideoAd;

    public GameAdLoadListener loadListener;

    @Override
    public boolean isRewardReady() {
        // Ready needs a held ad whose isAdReady() is true; the loading flag is not checked here.
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    @Override
    public void loadRewardAd() {
        // Without a context, the load fails at once with -30 and loading is cleared, so a later
        // request is not refused as already loading.
        if (context == null) {
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(-30,
                        "Can not get context,maybe reward is on destroy by top on.");
            }
            loading = false;
            GadLog.error(TAG,"Can not get context,maybe interstitial is on destroy by toOn.");
            release();
            return;
        }
        loading = true;
        String adUnitId = AdConfigAccessor.getRewardUnitId();
        GadLog.debug(TAG,"Call load reward ad by top on , ad unit id = "+adUnitId);
        GameAnalytics.tracker(adEvent.load(loadType).params);
        rewardVideoAd = new ATRewardVideoAd(context.getApplicationContext(),adUnitId);
        rewardVideoAd.setAdListener(adListener);
        rewardVideoAd.load();
    }

    @Override
    public void show(Activity activity, GameAdRewardShowListener showListener) {
        GadLog.debug(TAG, "Call show reward ad by top on.");
        if (adListener != null){
            // The show listener is only set when a RewardVideoListener exists, which
            // setLoadListener creates.
            adListener.showListener = showListener;
        }
        GameAnalytics.tracker(adEvent.show().params);
        rewardVideoAd.show(activity);
    }

    @Override
    public void destroy() {
        GadLog.debug(TAG, "On reward destroy by top on.");
        if (rewardVideoAd != null){
            // The SDK ad's listener is detached before the references are dropped, so later SDK
            // callbacks no longer reach the old RewardVideoListener.
            rewardVideoAd.setAdListener(null);
        }
        if (loading) {
            GadLog.debug(TAG, "Cancel loading reward by top on.");
            GameAnalytics.tracker(adEvent.cancel().params);
        }
        rewardVideoAd = null;
        adListener = null;
    }

    @Override
    public void setLoadListener(GameAdLoadListener listener) {
        loadListener = listener;
        // Creating a new listener on each call means each load reports to the listener passed for
        // that request.
        adListener = new RewardVideoListener(this);
        adListener.loadListener = loadListener;
    }

    @Override
    public void stopRetry(int code, String msg, GameAdLoadListener listener) {
        GadLog.error(TAG, "Retry much times! Stop to retry.");
        if (listener != null){
            listener.onAdFailedToLoad(code,msg);
        }
    }
}
