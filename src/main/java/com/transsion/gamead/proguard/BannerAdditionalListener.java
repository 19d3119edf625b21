/*
 * Receives the banner ad lifecycle callbacks from the hisavana TAdditionalListener and records
 * each one as an analytics event, serialising the AdditionalInfo with the owning BannerAdHost's
 * gson. Every callback writes into the same owner.analyticsParams bundle, so the load paths remove
 * keys left by earlier events before tracking, while the show, price, error and click paths build
 * their event through analyticsParams helpers. Load callbacks also update the owner's loading,
 * loaded and counter state. Load success, impression and click are forwarded to the owner's
 * listener when one is set, and a close destroys the owner.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.interfacz.TAdditionalListener;
import com.transsion.game.analytics.GameAnalytics;

public final class BannerAdditionalListener extends TAdditionalListener {

    /**
     * Banner host whose gson, analytics bundle, state flags and listener every callback reads or
     * changes.
     */
    public final BannerAdHost owner;

    public BannerAdditionalListener(BannerAdHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onTrigger(AdditionalInfo info) {
        GadLog.debug("GAD_Banner", "On trigger by hs.");
        String hsInfo = owner.gson.toJson(info);
        owner.analyticsParams.params.putString("action", "onCallLoad");
        owner.analyticsParams.params.putString("hsInfo", hsInfo);
        // The bundle is shared across events, so result, code and other keys from a previous load
        // or error are dropped and this trigger event does not carry them.
        owner.analyticsParams.params.remove("type");
        owner.analyticsParams.params.remove("result");
        owner.analyticsParams.params.remove("code");
        owner.analyticsParams.params.remove("msg");
        owner.analyticsParams.params.remove("adSourceId");
        owner.analyticsParams.params.remove("responseId");
        GameAnalytics.tracker(owner.analyticsParams.params);
    }

    @Override
    public final void onLoadSuccess(AdditionalInfo info) {
        // A successful load ends loading, marks the banner loaded and resets both counters, so a
        // later failure starts counting from zero.
        owner.loading = false;
        owner.loaded = true;
        owner.retryCount = 0;
        owner.errorCount = 0;
        GadLog.debug("GAD_Banner", "On banner loaded by hs");
        String hsInfo = owner.gson.toJson(info);
        owner.analyticsParams.params.putString("action", "load");
        owner.analyticsParams.params.putString("hsInfo", hsInfo);
        owner.analyticsParams.params.putInt("result", 1);
        owner.analyticsParams.params.remove("type");
        owner.analyticsParams.params.remove("code");
        owner.analyticsParams.params.remove("msg");
        owner.analyticsParams.params.remove("adSourceId");
        owner.analyticsParams.params.remove("responseId");
        GameAnalytics.tracker(owner.analyticsParams.params);
        // The listener is optional; with none set only the analytics event is sent.
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    @Override
    public final void onLoadFailure(TAdErrorCode errorCode, AdditionalInfo info) {
        // Error handling on the owner runs first, before the failure event is written to the
        // analytics bundle.
        owner.onError(errorCode.getErrorCode(), errorCode.getErrorMessage());
        String hsInfo = owner.gson.toJson(info);
        owner.analyticsParams.params.putString("action", "load");
        owner.analyticsParams.params.putString("hsInfo", hsInfo);
        // result 0 marks a failed load, against 1 on success, and the error code and message are
        // added beside it.
        owner.analyticsParams.params.putInt("result", 0);
        owner.analyticsParams.params.putInt("code", errorCode.getErrorCode());
        owner.analyticsParams.params.putString("msg", errorCode.getErrorMessage());
        owner.analyticsParams.params.remove("type");
        owner.analyticsParams.params.remove("adSourceId");
        owner.analyticsParams.params.remove("responseId");
        GameAnalytics.tracker(owner.analyticsParams.params);
    }

    @Override
    public final void onTriggerShow(AdditionalInfo info) {
        GadLog.debug("GAD_Banner", "On trigger show by hs.");
        GameAnalytics.tracker(owner.analyticsParams.triggerShow(owner.gson.toJson(info)).params);
    }

    @Override
    public final void onShow(TAdNativeInfo nativeInfo, AdditionalInfo info) {
        GadLog.debug("GAD_Banner", "On banner show by hs. The ad source code is =" + info.getSource());
        // The ad source from AdditionalInfo is converted to text before it goes into the show
        // event.
        GameAnalytics.tracker(owner.analyticsParams.show(owner.gson.toJson(info), String.valueOf(info.getSource())).params);
        if (owner.listener != null) {
            owner.listener.onAdImpression();
        }
    }

    @Override
    public final void onShowed(AdditionalInfo info) {
        GadLog.debug("GAD_Banner", "On get ad price by hs.");
        // The onShowed callback is tracked as a price event rather than a second show event.
        GameAnalytics.tracker(owner.analyticsParams.price(owner.gson.toJson(info)).params);
    }

    @Override
    public final void onShowError(TAdErrorCode errorCode, AdditionalInfo info) {
        // errorCode may be null here, so the log and event fall back to code -1 and an empty
        // message.
        int code = -1;
        String message = "";
        if (errorCode != null) {
            code = errorCode.getErrorCode();
            message = errorCode.getErrorMessage();
        }
        GadLog.error("GAD_Banner", "Show banner error by hs."
                + " The error code is =" + code
                + ",error message = " + message);
        GameAnalytics.tracker(owner.analyticsParams.showError(owner.gson.toJson(info), code, message).params);
    }

    @Override
    public final void onClick(TAdNativeInfo nativeInfo, AdditionalInfo info) {
        GadLog.debug("GAD_Banner", "On banner clicked by hs");
        GameAnalytics.tracker(owner.analyticsParams.click(owner.gson.toJson(info)).params);
        if (owner.listener != null) {
            owner.listener.onAdOpened();
        }
    }

    @Override
    public final void onClosed(int closeType) {
        // Any close type destroys the owner; closeType is not inspected.
        owner.destroy();
    }
}
