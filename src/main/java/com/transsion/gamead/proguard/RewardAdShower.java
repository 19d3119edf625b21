/*
 * Runs a delayed request to show a rewarded ad once the dispatcher calls onReady. It checks the
 * request, fetches the reward ad from AdRegistry, and shows it on the activity. Otherwise it
 * reports the reason to the caller's listener and to analytics.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.impl.RewardAdBase;

public final class RewardAdShower implements AdReadyCallback {
   public final Activity activity;
   public final GameAdRewardShowListener showListener;

   public RewardAdShower(Activity activity, GameAdRewardShowListener showListener) {
      this.activity = activity;
      this.showListener = showListener;
   }

   @Override
   public final void onReady(GameAdDispatcher dispatcher) {
      GameAdRewardShowListener listener = this.showListener;
      GadLog.debug("GAD_Reward", "User request show reward.");
      // When checkRequest returns false, this method does nothing more and calls no listener.
      if (GameAdDispatcher.checkRequest(activity, listener, null, 2, 2)) {
         RewardAdApi ad = AdRegistry.instance.getReward();
         // A null reward ad ends the request silently. Unlike the reward interstitial paths, no -5
         // failure is reported.
         if (ad != null) {
            RewardAdBase adImpl = (RewardAdBase)ad;
            // The activity is checked after the registry lookup, so a null or finishing activity
            // can be recorded through that ad's analytics as -30.
            if (activity != null && !activity.isFinishing()) {
               // isRewardReady decides whether the show goes ahead. On false the caller gets -90.
               if (adImpl.isRewardReady()) {
                  adImpl.show(activity, listener);
               } else {
                  GadLog.error("GAD_Reward", "Reward ad is not ready,please call load first.");
                  GameAnalytics.tracker(adImpl.adEvent.showError(-90).params);
                  if (listener != null) {
                     listener.onShowFailed(-90, "Reward ad is not ready, you should call load first or wait to loaded.");
                  }
               }
            } else {
               GadLog.error("GAD_Reward", "Activity is null or activity is finish.");
               GameAnalytics.tracker(adImpl.adEvent.showError(-30).params);
               if (listener != null) {
                  listener.onShowFailed(-30, "Param must be not null.");
               }
            }
         }
      }
   }
}
