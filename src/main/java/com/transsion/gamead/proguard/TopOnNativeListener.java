/*
 * Receives TopOn native load results for its loader. Success clears the retry count and loading
 * flag and notifies the listener. Failure passes the error code, parsed as an integer, and the
 * message to the loader.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.transsion.game.analytics.GameAnalytics;

/**
 * TopOn 加载回调类
 */
public final class TopOnNativeListener implements ATNativeNetworkListener {

    public final TopOnAdLoader owner;
    public TopOnNativeListener(TopOnAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onNativeAdLoaded() {
        GadLog.info("GAD_Native", "On native ad loaded by TopOn.");
        // State is cleared before the callback so the listener sees a finished load.
        owner.resetState();
        owner.retryCount = 0;
        owner.loading = false;
        if (owner.listener != null) {
            GadLog.info("GAD_Process", "t2" + "load call back.");
            owner.listener.onAdLoaded();
        }
        GameAnalytics.tracker(owner.events.adLoadResult(true).params);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        GadLog.warn("GAD_Native", "Load native ad error ,the error code = " + adError.getCode() + ",The error message = " + adError.getDesc());
        owner.onLoadFailed(Integer.parseInt(adError.getCode()), adError.getDesc());
        // Failure analytics is sent after the loader has handled the error.
        GameAnalytics.tracker(owner.events.adLoadResult(false).params);
    }
}
