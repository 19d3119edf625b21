/*
 * Deferred native-ad show request: when the dispatcher is ready, onReady makes sure a
 * GameAdDispatcher instance exists. If native ads are enabled, it then hands the stored view,
 * binder and listener to NativeAdManager.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

public final class NativeShowTask implements AdReadyCallback {

    private static final String TAG = "GAD_Native";

    public final GameNativeAdView view;

    public final GameNativeAdViewBinder binder;

    public final GameAdShowListener listener;

    public NativeShowTask(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        this.view = view;
        this.binder = binder;
        this.listener = listener;
    }

    @Override
    public void onReady(GameAdDispatcher dispatcher) {
        GadLog.debug(TAG,"User request to show native ad.");
        if (GameAdDispatcher.instance == null) {
            GameAdDispatcher.instance = new GameAdDispatcher();
        }
        // When native ads are disabled, only a warning is logged, and the listener is told of no
        // failure.
        if (!GameAdDispatcher.isNativeEnabled()) {
            GadLog.warn(TAG,"Native ad is closed while call show native.");
        } else {
            GadLog.debug(TAG,"Chose chanel to show native ad.");
            NativeAdManager.getInstance().show(view,binder,listener);
        }
    }
}
