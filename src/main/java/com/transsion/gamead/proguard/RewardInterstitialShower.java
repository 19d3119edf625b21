/*
 * Runs a delayed request to show the reward interstitial once the dispatcher calls onReady. After
 * checkRequest it fetches the ad from AdRegistry. When the activity is usable and an ad is loaded,
 * it attaches the AdMob full-screen and reward callbacks and shows the ad. Otherwise it reports
 * -5, -30 or -90 to the listener and, where an ad object exists, to analytics.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.impl.RewardInterstitialAdBase;

public final class RewardInterstitialShower implements AdReadyCallback {
   public final Activity activity;
   public final GameAdRewardShowListener showListener;

   public RewardInterstitialShower(Activity activity, GameAdRewardShowListener showListener) {
      this.activity = activity;
      this.showListener = showListener;
   }

   @Override
   public final void onReady(GameAdDispatcher dispatcher) {
      GameAdRewardShowListener listener = this.showListener;
      GadLog.debug("GAD_Reward", "User request show reward interstitial.");
      // When checkRequest returns false, this method ends without calling the listener.
      if (GameAdDispatcher.checkRequest(activity, listener, null, 4, 2)) {
         RewardInterstitialAdApi ad = AdRegistry.instance.getRewardInterstitial();
         if (ad != null) {
            RewardInterstitialAdBase adImpl = (RewardInterstitialAdBase)ad;
            // A finishing activity is refused in the same way as a null one, with -30.
            if (activity != null && !activity.isFinishing()) {
               if (adImpl.isReady()) {
                  // isReady is true only when rewardedAd is non-null, so the adapter's rewardedAd
                  // is safe to use below.
                  RewardInterstitialAdapter adapter = (RewardInterstitialAdapter)adImpl;
                  GadLog.debug("GAD_RewardInterstitial", "Call show reward interstitial by admob.");
                  // This replaces whatever context the loader stored with the showing activity's
                  // application context.
                  adapter.context = activity.getApplicationContext();
                  adapter.showListener = listener;
                  // The content callback is attached before show, so the full-screen events of
                  // this show reach the adapter.
                  adapter.rewardedAd.setFullScreenContentCallback(new FullScreenCallback(adapter));
                  GameAnalytics.tracker(adapter.adEvent.show().params);
                  // The Activity itself goes only to show. The adapter keeps just the application
                  // context.
                  adapter.rewardedAd.show(activity, new AdMobRewardListener(adapter));
               } else {
                  GadLog.error("GAD_RewardInterstitial", "Reward interstitial ad is not ready,please call load first.");
                  GameAnalytics.tracker(adImpl.adEvent.showError(-90).params);
                  if (listener != null) {
                     listener.onShowFailed(-90, "Reward interstitial ad is not ready, you should call load first or wait to loaded.");
                  }
               }
            } else {
               GadLog.error("GAD_RewardInterstitial", "Activity is null or activity is finish.");
               GameAnalytics.tracker(adImpl.adEvent.showError(-30).params);
               if (listener != null) {
                  listener.onShowFailed(-30, "Param must be not null.");
               }
            }
         } else {
            GadLog.error("GAD_RewardInterstitial", "This ad is not support in this source.");
            if (listener != null) {
               listener.onShowFailed(-5, "This ad is not support in this source.");
            }
         }
      }
   }
}
