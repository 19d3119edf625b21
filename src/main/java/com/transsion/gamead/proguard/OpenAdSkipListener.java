/*
 * Handles both the splash ad's skip button and the end of its countdown in the same way. Each path
 * records a close event, calls onAdDismissed on OpenAdManager's show listener if one is set, and
 * then reloads with the owner's loadType.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.interfacz.OnSkipListener;
import com.transsion.game.analytics.GameAnalytics;

public final class OpenAdSkipListener implements OnSkipListener {
   public final OpenAppAd openAd;

   public OpenAdSkipListener(OpenAppAd openAd) {
      this.openAd = openAd;
   }

   @Override
   public final void onClick() {
      GadLog.info("GAD_Open", "The skip button is clicked on the open ad.");
      OpenAppAd ad = this.openAd;
      GameAnalytics.tracker(ad.analyticsParams.closeEvent().params);
      if (OpenAdManager.getInstance().showListener != null) {
         OpenAdManager.getInstance().showListener.onAdDismissed();
      }

      // Dismissal starts the next load at once, so another ad can be ready for a later show
      // without the caller loading again.
      ad.load(ad.loadType);
   }

   @Override
   public final void onTimeReach() {
      GadLog.info("GAD_Open", "The countdown to the open ad is complete.");
      OpenAppAd ad = this.openAd;
      GameAnalytics.tracker(ad.analyticsParams.closeEvent().params);
      if (OpenAdManager.getInstance().showListener != null) {
         OpenAdManager.getInstance().showListener.onAdDismissed();
      }

      ad.load(ad.loadType);
   }
}
