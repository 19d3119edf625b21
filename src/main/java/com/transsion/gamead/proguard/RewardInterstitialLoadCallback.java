/*
 * Handles AdMob load results for a RewardInterstitialAdapter. On success it stores the ad and
 * resets the retry state. On failure it clears the ad and then either retries or reports to the
 * load listener. Both paths treat a null adapter context as a destroyed adapter and call destroy.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.transsion.game.analytics.GameAnalytics;

public final class RewardInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
   public final RewardInterstitialAdapter adImpl;

   public RewardInterstitialLoadCallback(RewardInterstitialAdapter adImpl) {
      this.adImpl = adImpl;
   }

   @Override
   public final void onAdLoaded(RewardedInterstitialAd ad) {
      super.onAdLoaded(ad);
      GadLog.debug("GAD_RewardInterstitial", "On load reward interstitial successful by admob.");
      // With no context the loaded ad is dropped through destroy. The load listener is not called,
      // and loading is not cleared here.
      if (this.adImpl.context == null) {
         GadLog.error("GAD_RewardInterstitial", "Reward interstitial ad was loaded,but context is null,maybe ad had bean destroy.");
         this.adImpl.destroy();
      } else {
         if (ad != null) {
            ad.setOnPaidEventListener(new AdMobRewardPaidListener(this.adImpl));
         }

         // rewardedAd is assigned before the listener runs, so a listener calling isReady()
         // from onAdLoaded sees true.
         this.adImpl.rewardedAd = ad;
         this.adImpl.loaded = true;
         // Pending retry messages are removed and the retry counters set to zero, so a scheduled
         // retry cannot start another load after this success.
         this.adImpl.handler.removeCallbacksAndMessages(null);
         this.adImpl.retryCount = 0;
         this.adImpl.retryStep = 0;
         this.adImpl.retrying = false;
         GameAnalytics.tracker(this.adImpl.adEvent.loadSuccess(this.adImpl.retryIndex).params);
         // Loading is cleared only after all other state is set, just before the listener is
         // notified.
         this.adImpl.loading = false;
         if (this.adImpl.loadListener != null) {
            this.adImpl.loadListener.onAdLoaded();
         }
      }
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      int code = error.getCode();
      String message = error.getMessage();
      GadLog.error("GAD_RewardInterstitial", "On load reward interstitial error by admob , the error code = " + code + ", the error message = " + message);
      GameAnalytics.tracker(this.adImpl.adEvent.loadFailure(error.getCode(), message, this.adImpl.retryIndex).params);
      // With rewardedAd cleared, isReady turns false, so a show attempted while a retry is pending
      // fails with -90.
      this.adImpl.rewardedAd = null;
      this.adImpl.loading = false;
      // Unlike the success path, a failure with no context still notifies the listener before
      // destroy, and no retry is tried.
      if (this.adImpl.context == null) {
         GadLog.debug("GAD_RewardInterstitial", "Can not get context,maybe reward interstitial is on destroy. Stop to retry.");
         if (this.adImpl.loadListener != null) {
            this.adImpl.loadListener.onAdFailedToLoad(code, message);
         }

         this.adImpl.destroy();
      } else {
         this.adImpl.loaded = false;
         // With retries enabled, the listener is passed to retryLoad rather than called here, so
         // the caller hears nothing from this method.
         if (ConfigHolder.INSTANCE.enabled) {
            this.adImpl.retryLoad(code, message, this.adImpl.loadListener);
         } else if (this.adImpl.loadListener != null) {
            this.adImpl.loadListener.onAdFailedToLoad(code, message);
         }

      }
   }
}
