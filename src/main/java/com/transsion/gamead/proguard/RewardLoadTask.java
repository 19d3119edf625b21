/*
 * Deferred reward-load request, run once the dispatcher is ready. After
 * GameAdDispatcher.checkRequest accepts it, the registered reward ad either refuses the call while
 * loading (-50), reports an already loaded ad at once, or is reset and started on a fresh load. A
 * fresh load also registers a connectivity receiver on the application context the first time,
 * kept in the ad's networkReceiver field.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.content.IntentFilter;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.impl.RewardAdBase;

public final class RewardLoadTask implements AdReadyCallback {

    private static final String TAG = "GAD_Reward";

    public final Context context;

    public final GameAdLoadListener loadListener;

    public RewardLoadTask(Context context, GameAdLoadListener loadListener) {
        this.context = context;
        this.loadListener = loadListener;
    }

    @Override
    public void onReady(GameAdDispatcher dispatcher) {
        GadLog.debug(TAG,"User request to load reward.");
        // If checkRequest refuses, nothing more happens here.
        if (GameAdDispatcher.checkRequest(context,null,loadListener,2,1)) {
            // If no reward ad is registered, no load is made and no callback is sent.
            RewardAdApi rewardAd = AdRegistry.instance.getReward();
            if (rewardAd != null) {
                // The registered reward ad must extend RewardAdBase, whose loading flag, handler
                // and retry fields are used below.
                RewardAdBase ad = (RewardAdBase) rewardAd;
                if (ad.loading) {
                    GadLog.debug(TAG,"Reward ad is loading,please wait for result.");
                    if (loadListener != null) {
                        loadListener.onAdFailedToLoad(-50,"Ad is loading.");
                    }
                    GameAnalytics.tracker(ad.adEvent.error(-50).params);
                } else if (ad.isRewardReady()) {
                    GameAnalytics.tracker(ad.adEvent.alreadyLoaded().params);
                    if (loadListener != null) {
                        GadLog.debug(TAG,"Reward ad had load.");
                        loadListener.onAdLoaded();
                    }
                } else {
                    // Pending handler messages and retry counters are cleared, so a user request
                    // starts a new retry sequence from zero.
                    ad.handler.removeCallbacksAndMessages(null);
                    ad.retryCount = 0;
                    ad.failCount = 0;
                    ad.retrying = false;
                    // The caller's context and listener replace earlier ones, so this load's
                    // results go to this request's listener.
                    ad.context = context;
                    ad.setLoadListener(loadListener);
                    // watch connectivity changes while the reward ad is in use
                    if (ad.networkReceiver == null) {
                        ad.networkReceiver = new RewardNetworkReceiver(ad);
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                        filter.addAction("android.net.wifi.STATE_CHANGE");
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        ad.context.getApplicationContext().registerReceiver(ad.networkReceiver,filter);
                    }
                    // loadType is reset to 0 for this request; the load event reports it.
                    ad.loadType = 0;
                    ad.loadRewardAd();
                }
            }
        }
    }
}
