/*
 * Provides an open-app ad built on TSplashAd. Each new load creates a TSplashAd and attaches an
 * OpenAdListener for load and show events and an OpenAdSkipListener for dismissal. show() draws
 * the loaded ad into a new TSplashView, and destroy() releases it. The loading flag is set here
 * and cleared by the listener, and it keeps a second request from starting while one is in flight.
 * isReady and show both require splashAd to exist and report an ad.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.gson.Gson;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.mediation.ad.TSplashAd;
import com.hisavana.mediation.ad.TSplashView;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.impl.OpenAdBase;

public final class OpenAppAd extends OpenAdBase {
   /**
    * This is null before the first load and after destroy, and it is replaced by each load that
    * starts a request.
    */
   public TSplashAd splashAd;
   /**
    * The listeners share this Gson to turn AdditionalInfo into JSON for analytics.
    */
   public final Gson gson = new Gson();

   @Override
   public final void show(Activity activity) {
      // Two failures are told apart. With no TSplashAd, load was never called (-110). With a
      // TSplashAd but no ad, the ad is not ready (-100).
      if (this.splashAd != null) {
         if (this.splashAd.hasAd()) {
            GameAnalytics.tracker(this.analyticsParams.show().params);
            // Every show builds a new TSplashView tied to the activity it was given.
            TSplashView splashView = new TSplashView(activity);
            this.splashAd.showAd(splashView);
            GadLog.debug("GAD_Open", "Request call show open ad by hs.");
         } else {
            GadLog.debug("GAD_Open", "The app open ad is not ready yet.");
            dispatchShowFailed(-100, "The app open ad is not ready yet.");
            GameAnalytics.tracker(this.analyticsParams.showError(-100).params);
         }
      } else {
         GadLog.debug("GAD_Open", "You should call load function first by hs.");
         dispatchShowFailed(-110, "You should call load function first.");
         GameAnalytics.tracker(this.analyticsParams.showError(-110).params);
      }
   }

   @Override
   public final void destroy() {
      if (this.splashAd != null) {
         this.splashAd.destroy();
         this.splashAd = null;
      }

      // Only a destroy that interrupts a load still in progress records a cancel event.
      if (this.loading) {
         GadLog.debug("GAD_Open", "Cancel loading open ad by hs.");
         GameAnalytics.tracker(this.analyticsParams.cancel().params);
      }

      GadLog.debug("GAD_Open", "On open app ad was destroy by hs.");
      super.destroy();
   }

   @Override
   public final void load(int loadType) {
      // The checks run in order: a load in flight is refused with -50, an unused ad goes straight
      // to notifyLoaded, and a missing context fails with -30 and destroys. A new request is made
      // only when none of these apply.
      if (this.loading) {
         GadLog.debug("GAD_Open", "The open ad is loading,please wait for result by topOn .");
         OpenAdManager.getInstance().dispatchError(-50, "Ad is loading.");
         GameAnalytics.tracker(this.analyticsParams.error(-50).params);
      } else if (this.splashAd != null && this.splashAd.hasAd()) {
         GadLog.debug("GAD_Open", "There is an unused ad or one is already loading by hs.");
         notifyLoaded();
         GameAnalytics.tracker(this.analyticsParams.alreadyLoaded().params);
      } else if (this.context == null) {
         GameAnalytics.tracker(this.analyticsParams.error(-30).params);
         this.loading = false;
         OpenAdManager.getInstance().dispatchError(-30, "Can not get context,maybe open app ad is on destroy by hs.");
         GadLog.error("GAD_Open", "Can not get context,maybe open app ad is on destroy by hs.");
         // Reaching this branch means splashAd is null or has no ad, so destroy just releases
         // whatever is left and logs.
         this.destroy();
      } else {
         // Loading is set before loadAd, so a second load() during the request takes the -50
         // branch.
         this.loading = true;
         this.splashAd = new TSplashAd(this.context, this.adUnitId);
         // The listener carries this call's loadType, so its load, failure and trigger events
         // report it.
         this.splashAd.setRequestBody((new TAdRequestBody.AdRequestBodyBuild()).setAdditionalListener(new OpenAdListener(this, loadType)).build());
         this.splashAd.setOnSkipListener(new OpenAdSkipListener(this));
         GameAnalytics.tracker(this.analyticsParams.load(loadType).params);
         GadLog.debug("GAD_Open", "Call load open ad by hs, the ad unit = " + this.adUnitId);
         this.splashAd.loadAd();
      }
   }

   @Override
   public final boolean isReady() {
      // This is the same condition that lets show() go ahead.
      return this.splashAd != null && this.splashAd.hasAd();
   }

   public OpenAppAd(String adUnitId) {
      super(adUnitId);
   }
}
