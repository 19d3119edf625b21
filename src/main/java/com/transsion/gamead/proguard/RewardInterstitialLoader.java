/*
 * Runs a delayed request to load the reward interstitial once the dispatcher calls onReady. After
 * checkRequest it fetches the ad from AdRegistry. If a load is already running it reports -50, if
 * an ad is already loaded it reports success, and otherwise it resets the retry state, stores the
 * context and listener, registers a network receiver once, and calls startLoad. An ad this source
 * does not support is reported as -5.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.content.IntentFilter;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.impl.RewardInterstitialAdBase;

public final class RewardInterstitialLoader implements AdReadyCallback {
   public final Context context;
   public final GameAdLoadListener loadListener;

   public RewardInterstitialLoader(Context context, GameAdLoadListener loadListener) {
      this.context = context;
      this.loadListener = loadListener;
   }

   @Override
   public final void onReady(GameAdDispatcher dispatcher) {
      GameAdLoadListener listener = this.loadListener;
      GadLog.debug("GAD_RewardInterstitial", "User request to load reward interstitial.");
      // When checkRequest returns false, the request ends here with no listener call.
      if (GameAdDispatcher.checkRequest(context, null, listener, 4, 1)) {
         RewardInterstitialAdApi ad = AdRegistry.instance.getRewardInterstitial();
         if (ad != null) {
            RewardInterstitialAdBase adImpl = (RewardInterstitialAdBase)ad;
            // A busy load is reported only to this caller. The adapter keeps the earlier caller's
            // listener.
            if (adImpl.loading) {
               GadLog.debug("GAD_RewardInterstitial", "Reward interstitial ad is loading,please wait for result.");
               if (listener != null) {
                  listener.onAdFailedToLoad(-50, "Ad is loading.");
               }

               GameAnalytics.tracker(adImpl.adEvent.error(-50).params);
            } else if (adImpl.isReady()) {
               // The alreadyLoaded event is recorded even when no listener was given.
               GameAnalytics.tracker(adImpl.adEvent.alreadyLoaded().params);
               if (listener != null) {
                  GadLog.debug("GAD_RewardInterstitial", "Reward interstitial ad had load.");
                  listener.onAdLoaded();
               }
            } else {
               // A new user request cancels any scheduled retries and counts again from zero.
               adImpl.handler.removeCallbacksAndMessages(null);
               adImpl.retryCount = 0;
               adImpl.retryStep = 0;
               adImpl.retrying = false;
               // startLoad and the load callback check this stored context for null.
               adImpl.context = context;
               ((RewardInterstitialAdapter)adImpl).loadListener = listener;
               // The receiver for Wi-Fi and connectivity changes is registered only once per ad
               // object, on the application context. Later requests reuse it.
               if (adImpl.networkReceiver == null) {
                  adImpl.networkReceiver = new RewardInterstitialNetworkReceiver(adImpl);
                  IntentFilter filter = new IntentFilter();
                  filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                  filter.addAction("android.net.wifi.STATE_CHANGE");
                  filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                  adImpl.context.getApplicationContext().registerReceiver(adImpl.networkReceiver, filter);
               }

               // Setting retryIndex to 0 marks this as the first attempt in this request's
               // analytics.
               adImpl.retryIndex = 0;
               adImpl.startLoad();
            }
         } else {
            GadLog.error("GAD_RewardInterstitial", "This ad is not support in this source.");
            if (listener != null) {
               listener.onAdFailedToLoad(-5, "This ad is not support in this source.");
            }
         }
      }
   }
}
