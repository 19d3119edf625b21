/*
 * Relays every callback of an hs reward video load and show for one RewardAdLoader. Each event is
 * tracked with the AdditionalInfo serialized by the loader's Gson, and the matching method of the
 * loader's load or show listener is then called. Load results also update the loader's state:
 * success clears queued handler work and the retry counters, and failure hands over to onLoadError
 * when the loader still has a context and the config switch is on. A loader whose context is gone
 * is released instead of being marked loaded.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.interfacz.TAdditionalListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameRewardItem;

/**
 * Callbacks of one hs reward video load and its show, passed on to analytics and the game.
 */
public final class RewardAdListener extends TAdditionalListener {
    private static final String TAG = "GAD_Reward";

    public final RewardAdLoader ad;

    public RewardAdListener(RewardAdLoader ad) {
        this.ad = ad;
    }

    @Override
    public void onTrigger(AdditionalInfo info) {
        GameAnalytics.tracker(ad.adEvent.triggered(ad.loadType, ad.gson.toJson(info)).params);
    }

    @Override
    public void onLoadSuccess(AdditionalInfo info) {
        GadLog.debug(TAG, "On reward ad was loaded by hs.");
        // A load that finishes after the context is gone is dropped: the loader is released and
        // the load listener hears nothing.
        if (ad.context == null) {
            ad.release();
            return;
        }
        ad.loaded = true;
        ad.handler.removeCallbacksAndMessages(null);
        ad.retryCount = 0;
        ad.failCount = 0;
        ad.retrying = false;
        GameAnalytics.tracker(ad.adEvent.mediationLoadSuccess(ad.gson.toJson(info), ad.loadType).params);
        ad.loading = false;
        if (ad.loadListener != null) {
            ad.loadListener.onAdLoaded();
        }
    }

    @Override
    public void onLoadFailure(TAdErrorCode errorCode, AdditionalInfo info) {
        int code = errorCode.getErrorCode();
        String message = errorCode.getErrorMessage();
        GadLog.error(TAG, "On reward ad error by hs, the code = " + code + ",the message = " + message);
        ad.loading = false;
        GameAnalytics.tracker(ad.adEvent.mediationLoadFailure(ad.gson.toJson(info), code, message, ad.loadType).params);
        // Retrying needs both a context and the config switch; in every other case the listener
        // gets the failure directly.
        if (ad.context != null && ConfigHolder.INSTANCE.enabled) {
            ad.loaded = false;
            ad.onLoadError(code, message, ad.loadListener);
            return;
        }
        if (ad.loadListener != null) {
            ad.loadListener.onAdFailedToLoad(code, message);
        }
        // After the failure is reported, a loader without a context is released, as on the success
        // path.
        if (ad.context == null) {
            ad.release();
        }
    }

    @Override
    public void onTriggerShow(AdditionalInfo info) {
        GameAnalytics.tracker(ad.adEvent.triggerShow(ad.gson.toJson(info)).params);
    }

    @Override
    public void onShow(TAdNativeInfo nativeInfo, AdditionalInfo info) {
        // Whatever type getSource() returns is turned into a string by concatenation with "".
        GameAnalytics.tracker(ad.adEvent.show(ad.gson.toJson(info), "" + info.getSource()).params);
        if (ad.showListener != null) {
            ad.showListener.onShow();
        }
    }

    @Override
    public void onShowed(AdditionalInfo info) {
        GameAnalytics.tracker(ad.adEvent.price(ad.gson.toJson(info)).params);
    }

    @Override
    public void onShowError(TAdErrorCode errorCode, AdditionalInfo info) {
        // A null error code is accepted and reported as -1 with an empty message.
        int code = errorCode == null ? -1 : errorCode.getErrorCode();
        String message = errorCode == null ? "" : errorCode.getErrorMessage();
        GameAnalytics.tracker(ad.adEvent.showError(ad.gson.toJson(info), code, message).params);
        if (ad.showListener != null) {
            ad.showListener.onShowFailed(code, message);
        }
    }

    @Override
    public void onClick(TAdNativeInfo nativeInfo, AdditionalInfo info) {
        GameAnalytics.tracker(ad.adEvent.click(ad.gson.toJson(info)).params);
        if (ad.showListener != null) {
            ad.showListener.onClick();
        }
    }

    @Override
    public void onReward() {
        GameAnalytics.tracker(ad.adEvent.onReward().params);
        if (ad.showListener != null) {
            // The game always receives GameRewardItem.DEFAULT_REWARD; nothing from the hs event is
            // passed on.
            ad.showListener.onUserEarnedReward(GameRewardItem.DEFAULT_REWARD);
        }
    }

    @Override
    public void onClosed(int closeType) {
        // closeType is not read, so every kind of close is tracked and reported the same way.
        GameAnalytics.tracker(ad.adEvent.closeEvent().params);
        if (ad.showListener != null) {
            ad.showListener.onClose();
        }
    }
}
