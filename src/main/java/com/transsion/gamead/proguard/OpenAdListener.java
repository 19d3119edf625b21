/*
 * Acts as the listener for open-app (splash) ad loads and shows through the ad SDK. Each callback
 * logs the event and sends an analytics event built from the owner's AdEvent, with the SDK's
 * AdditionalInfo turned into JSON by the owner's Gson. Load results update the owner's loading and
 * loaded flags. Show, click and dismiss go to OpenAdManager's show listener when one is set, and a
 * close starts a new load.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.interfacz.TAdditionalListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.impl.OpenAdBase;

public final class OpenAdListener extends TAdditionalListener {
   /**
    * This is the ad whose flags, analytics builder, Gson and load type every callback reads or
    * writes.
    */
   public final OpenAppAd owner;
   /**
    * This holds the loadType of the load() call that created this listener, and is recorded in the
    * load, failure and trigger events.
    */
   public final int adType;

   public OpenAdListener(OpenAppAd owner, int adType) {
      this.owner = owner;
      this.adType = adType;
   }

   @Override
   public final void onLoadSuccess(AdditionalInfo info) {
      // Loading is cleared before anyone is notified, so a load() called from a loaded callback is
      // not rejected with -50 as still loading.
      this.owner.loading = false;
      GadLog.info("GAD_Open", "Load open ad by hs is successful.");
      GameAnalytics.tracker(this.owner.analyticsParams.mediationLoadSuccess(this.owner.gson.toJson(info), this.adType).params);
      OpenAdBase.notifyLoaded();
      this.owner.loaded = true;
   }

   @Override
   public final void onLoadFailure(TAdErrorCode errorCode, AdditionalInfo info) {
      // Both flags are reset before the retry or dispatch, so the ad counts as idle and not ready
      // while the failure is handled.
      this.owner.loading = false;
      GadLog.error("GAD_Open", "Hs open ad error , the error code = " + errorCode.getErrorCode() + ",error message = " + errorCode.getErrorMessage());
      this.owner.loaded = false;
      // With retries enabled, retryLoad takes over and the error is not dispatched to
      // OpenAdManager here.
      if (ConfigHolder.INSTANCE.enabled) {
         this.owner.retryLoad(errorCode.getErrorCode(), errorCode.getErrorMessage());
      } else {
         OpenAdManager.getInstance().dispatchError(errorCode.getErrorCode(), errorCode.getErrorMessage());
      }

      // The failure event is recorded after the retry or dispatch, whichever branch ran.
      OpenAppAd ad = this.owner;
      GameAnalytics.tracker(ad.analyticsParams.mediationLoadFailure(ad.gson.toJson(info), errorCode.getErrorCode(), errorCode.getErrorMessage(), this.adType).params);
   }

   @Override
   public final void onClosed(int closeType) {
      GadLog.info("GAD_Open", "Close hs open ad.");
      OpenAppAd ad = this.owner;
      GameAnalytics.tracker(ad.analyticsParams.closeEvent().params);
      if (OpenAdManager.getInstance().showListener != null) {
         OpenAdManager.getInstance().showListener.onAdDismissed();
      }

      // A close reloads with the owner's current loadType, not this listener's adType. The loading
      // flag is false by now, so the load is not refused as busy.
      ad.load(ad.loadType);
   }

   @Override
   public final void onTrigger(AdditionalInfo info) {
      AdEvent event = this.owner.analyticsParams;
      String json = this.owner.gson.toJson(info);
      GameAnalytics.tracker(event.triggered(this.adType, json).params);
      GadLog.debug("GAD_Open", "On trigger by hs.");
   }

   @Override
   public final void onShowed(AdditionalInfo info) {
      // Despite the callback's name, a price event is recorded here. The show event itself is sent
      // from onShow.
      GadLog.debug("GAD_Open", "On get ad price by hs.");
      GameAnalytics.tracker(this.owner.analyticsParams.price(this.owner.gson.toJson(info)).params);
   }

   @Override
   public final void onShow(TAdNativeInfo nativeInfo, AdditionalInfo info) {
      GadLog.info("GAD_Open", "Show open ad by hs. The ad source = " + info.getSource());
      if (OpenAdManager.getInstance().showListener != null) {
         OpenAdManager.getInstance().showListener.onAdShowed();
      }

      // The source number is joined to an empty string to turn it into the String that show()
      // takes.
      GameAnalytics.tracker(this.owner.analyticsParams.show(this.owner.gson.toJson(info), "" + info.getSource()).params);
   }

   @Override
   public final void onShowError(TAdErrorCode errorCode, AdditionalInfo info) {
      // Unlike onLoadFailure, this callback accepts a null errorCode, in which case code -1 and an
      // empty message are logged and tracked.
      int code = -1;
      String message = "";
      if (errorCode != null) {
         code = errorCode.getErrorCode();
         message = errorCode.getErrorMessage();
      }

      GadLog.error("GAD_Open", "Hs open ad on show error , the error code = " + code + ",error message = " + message);
      OpenAppAd ad = this.owner;
      GameAnalytics.tracker(ad.analyticsParams.showError(ad.gson.toJson(info), code, message).params);
   }

   @Override
   public final void onClick(TAdNativeInfo nativeInfo, AdditionalInfo info) {
      GadLog.info("GAD_Open", "Click hs open ad.");
      if (OpenAdManager.getInstance().showListener != null) {
         OpenAdManager.getInstance().showListener.onAdClicked();
      }

      OpenAppAd ad = this.owner;
      GameAnalytics.tracker(ad.analyticsParams.click(ad.gson.toJson(info)).params);
   }

   @Override
   public final void onTriggerShow(AdditionalInfo info) {
      OpenAppAd ad = this.owner;
      GameAnalytics.tracker(ad.analyticsParams.triggerShow(ad.gson.toJson(info)).params);
      GadLog.debug("GAD_Open", "On trigger show by hs.");
   }
}
