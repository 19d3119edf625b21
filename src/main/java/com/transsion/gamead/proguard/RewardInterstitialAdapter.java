/*
 * Provides a reward interstitial backed by AdMob. startLoad requests a RewardedInterstitialAd for
 * the configured unit id, and RewardInterstitialLoadCallback puts the result in rewardedAd, which
 * alone decides isReady. RewardInterstitialLoader sets the context, listener and retry state
 * before calling startLoad. RewardInterstitialShower later displays rewardedAd.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.impl.RewardInterstitialAdBase;

public final class RewardInterstitialAdapter extends RewardInterstitialAdBase {
   /**
    * The load callback sets this on success and clears it to null on failure. A non-null value
    * means an ad can be shown.
    */
   public RewardedInterstitialAd rewardedAd = null;
   /**
    * RewardInterstitialShower sets this before each show.
    */
   public GameAdRewardShowListener showListener;
   /**
    * RewardInterstitialLoader sets this for each new load request. It may be null, so every call
    * is guarded.
    */
   public GameAdLoadListener loadListener;
   /**
    * Every startLoad that reaches the request creates a new callback here.
    */
   public RewardInterstitialLoadCallback loadCallback;
   public String responseId;
   public String adSourceId;

   @Override
   public final boolean isReady() {
      return this.rewardedAd != null;
   }

   @Override
   public final void startLoad() {
      // Loading is set first and cleared again on the no-context path before destroy.
      this.loading = true;
      AdRequest request = new AdRequest.Builder().build();
      if (this.context == null) {
         GameAnalytics.tracker(this.adEvent.error(-30).params);
         if (this.loadListener != null) {
            this.loadListener.onAdFailedToLoad(-30, "Can not get context,maybe reward interstitial is on destroy by admob.");
         }

         GadLog.debug("GAD_RewardInterstitial", "Can not get context,maybe reward interstitial is on destroy.");
         this.loading = false;
         this.destroy();
      } else {
         GadLog.debug("GAD_RewardInterstitial", "Call load reward interstitial ad by admob, the ad unit = " + AdConfigAccessor.getRewardInterstitialUnitId());
         this.loadCallback = new RewardInterstitialLoadCallback(this);
         // retryIndex tags the analytics with the attempt number. The loader resets it to 0 for
         // each new user request.
         GameAnalytics.tracker(this.adEvent.load(this.retryIndex).params);
         // The application context is passed, so the request keeps no reference to an Activity the
         // caller may have given.
         RewardedInterstitialAd.load(this.context.getApplicationContext(), AdConfigAccessor.getRewardInterstitialUnitId(), request, this.loadCallback);
      }
   }
}
