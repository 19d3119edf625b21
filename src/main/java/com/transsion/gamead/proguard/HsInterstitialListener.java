/*
 * Receives every hs interstitial SDK callback for one HsInterstitialAd and turns it into state
 * changes on that ad, calls to the game's listeners and GameAnalytics events, each carrying the
 * AdditionalInfo serialized with the ad's Gson. A successful load clears the retry state and
 * reports onAdLoaded. A failed load drops the ad and either hands off to retryLoad, when
 * ConfigHolder enables it, or reports the failure. Close and show error both free the shown ad and
 * reset idle, and close may start the next load when preloading is configured.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.interfacz.TAdditionalListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.adconfig.AdConfigHelper;

public final class HsInterstitialListener extends TAdditionalListener {

    private static final String TAG = "GAD_Interstitial";

    public final HsInterstitialAd ad;

    public HsInterstitialListener(HsInterstitialAd ad) {
        this.ad = ad;
    }

    //hs广告 事件
    @Override
    public void onTrigger(AdditionalInfo additionalInfo) {
        GadLog.debug(TAG,"On trigger by hs.");
        AdEvent event = ad.adEvent;
        // Trigger events only feed analytics and change no ad state.
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.triggered(ad.loadType, info).params);
    }

    @Override
    public void onLoadSuccess(AdditionalInfo additionalInfo) {
        GadLog.debug(TAG,"On internal ad was loaded by hs.");
        // A result that arrives after the context is gone is not reported: release() is called and
        // no listener hears of it.
        if (ad.context == null) {
            GadLog.error(TAG,"Internal ad was loaded,but context is null,maybe ad had bean destroy.");
            ad.release();
            return;
        }
        ad.loaded = true;
        // Pending handler messages are dropped and the retry counters reset, so the next failure
        // sequence counts from zero.
        ad.handler.removeCallbacksAndMessages(null);
        ad.retryCount = 0;
        ad.failCount = 0;
        ad.retrying = false;
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.mediationLoadSuccess(info, ad.loadType).params);

        // loading is cleared before onAdLoaded, so isReady() no longer fails on it when the game
        // hears the result.
        ad.loading = false;
        if (ad.loadListener != null) {
            ad.loadListener.onAdLoaded();
        }
    }

    @Override
    public void onLoadFailure(TAdErrorCode tAdErrorCode,AdditionalInfo additionalInfo) {
        GadLog.error(TAG,"On interstitial ad error by hs, the code = "+tAdErrorCode.getErrorCode()
                +",the message = "+tAdErrorCode.getErrorMessage());
        // loading is cleared and the failed ad destroyed first, so isReady() is false on every
        // path below.
        ad.loading = false;
        if (ad.interstitialAd != null) {
            ad.interstitialAd.destroy();
            ad.interstitialAd = null;
        }
        // With no context the failure is final: it goes straight to the listener and no retry is
        // attempted.
        if (ad.context == null) {
            GadLog.debug(TAG,"Can not get context,maybe reward is on destroy. Stop to retry.");
            if (ad.loadListener != null) {
                ad.loadListener.onAdFailedToLoad(tAdErrorCode.getErrorCode(),
                        tAdErrorCode.getErrorMessage());
            }
            ad.release();
        } else {
            ad.loaded = false;

            // When ConfigHolder enables it, the failure is handed to retryLoad along with the load
            // listener instead of being reported here.
            if (ConfigHolder.INSTANCE.enabled){
                ad.retryLoad(tAdErrorCode.getErrorCode(),tAdErrorCode.getErrorMessage(),ad.loadListener);
            }else {
                if (ad.loadListener != null) {
                    ad.loadListener.onAdFailedToLoad(tAdErrorCode.getErrorCode(),
                            tAdErrorCode.getErrorMessage());
                }
            }
        }
        // On every branch, the analytics event is sent after the listener or retry call.
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.mediationLoadFailure(info,tAdErrorCode.getErrorCode(),
                tAdErrorCode.getErrorMessage(),ad.loadType).params);
    }

    //hs广告 事件
    @Override
    public void onTriggerShow(AdditionalInfo additionalInfo) {
        GadLog.debug(TAG,"On trigger show by hs.");
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.triggerShow(info).params);
    }

    @Override
    public void onShow(TAdNativeInfo adNativeInfo,AdditionalInfo additionalInfo) {
        // Concatenation turns the source into a string channel that both the log and the show
        // event use.
        String channel = "" + additionalInfo.getSource();
        GadLog.info(TAG,"On interstitial ad was show by hs. The ad source = "+
                channel);
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.show(info,channel).params);

        if (ad.showListener != null) {
            ad.showListener.onShow();
        }
    }

    @Override
    public void onShowed(AdditionalInfo additionalInfo) {
        // Despite its name, this callback only records the price event; the game's onShow is sent
        // from onShow.
        GadLog.debug(TAG,"On get ad price by hs.");
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.price(info).params);
    }

    @Override
    public void onShowError(TAdErrorCode tAdErrorCode,AdditionalInfo additionalInfo) {
        ad.idle = true;//重置
        // A null error falls back to code -1 and an empty message for both the listener and
        // analytics.
        int code = -1;
        String message = "";
        if (tAdErrorCode != null) {
            code = tAdErrorCode.getErrorCode();
            message = tAdErrorCode.getErrorMessage();
        }

        GadLog.error(TAG,"Show hs interstitial error ,the error code = "
                +code+", error message = "+message);
        // Destroying and dropping the ad releases it and makes isReady() false after a failed show.
        // This comes before the game is told, so a load it starts there keeps its new ad.
        if (ad.interstitialAd != null) {
            ad.interstitialAd.destroy();
        }
        ad.interstitialAd = null;
        if (ad.showListener != null) {
            ad.showListener.onShowFailed(code,message);
        }
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.showError(info,code,message).params);
    }

    @Override
    public void onClick(TAdNativeInfo adNativeInfo,AdditionalInfo additionalInfo) {
        GadLog.info(TAG,"On interstitial ad was click by hs.");
        AdEvent event = ad.adEvent;
        String info = ad.gson.toJson(additionalInfo);
        GameAnalytics.tracker(event.click(info).params);
        if (ad.showListener != null) {
            ad.showListener.onClick();
        }
    }

    @Override
    public void onClosed(int type) {
        GadLog.info(TAG,"On interstitial ad was close by hs.");
        GameAnalytics.tracker(ad.adEvent.closeEvent().params);
        ad.idle = true;
        // The shown ad is destroyed and dropped before the game is told, so a load it starts from
        // onClose, like the preload below, keeps its new ad.
        if (ad.interstitialAd != null) {
            ad.interstitialAd.destroy();
        }
        ad.interstitialAd = null;
        if (ad.showListener != null) {
            ad.showListener.onClose();
        }
        // idle is already true here, so load()'s showing check does not refuse the preload.
        if (AdConfigHelper.canInterstitialPreload()){
            //开启了自动加载下一条策略 这里去加载下一次广告
            GadLog.debug(TAG,"Auto load next interstitial by hs.");
            synchronized (this) {
                // autoLoadingInterstitial is set under this listener's lock immediately before
                // requesting the next interstitial.
                AdConfigHelper.autoLoadingInterstitial = true;
                // The preload reports to GameAdDispatcher's interstitialListener, not to the
                // listener of this show.
                AdHelper.loadInterstitial(ad.context, GameAdDispatcher.getInstance().interstitialListener);
            }
        }
    }
}
