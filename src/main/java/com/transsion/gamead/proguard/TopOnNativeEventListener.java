/*
 * Relays TopOn native ad display events for one show call. Impressions and clicks reach the
 * caller's show listener and analytics, while video events are only logged.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdShowListener;

public final class TopOnNativeEventListener implements ATNativeEventListener {

    /**
     * The loader supplies the event helpers used to build analytics parameters.
     */
    public final TopOnAdLoader owner;
    public final GameAdShowListener listener;

    public TopOnNativeEventListener(TopOnAdLoader loader, GameAdShowListener l) {
        owner = loader;
        listener = l;
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        GadLog.info("GAD_Native", "On native ad video end by TopOn.");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int percent) {
        GadLog.info("GAD_Native", "On native ad video progress by top on , the progress = " + percent);
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        GadLog.info("GAD_Native", "On native ad video start by TopOn.");
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        GadLog.info("GAD_Native", "On native ad impressed by TopOn.");
        if (listener != null) {
            // An impression reports onShow and then onAdImpression before analytics is sent.
            listener.onShow();
            listener.onAdImpression();
        }
        GameAnalytics.tracker(owner.events.impressionEvent().params);
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        GadLog.info("GAD_Native", "On native ad clicked by TopOn.");
        // For clicks, analytics is sent before the listener runs, the reverse of the impression
        // order.
        GameAnalytics.tracker(owner.events.clickEvent().params);
        if (listener != null) {
            listener.onClick();
        }
    }
}
