/*
 * One eagerly created NativeAdManager forwards native ad shows to whatever AdService
 * AdServiceFactory returns.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

public final class NativeAdManager {
    private static final NativeAdManager instance = new NativeAdManager();

    public static NativeAdManager getInstance() {
        return instance;
    }

    /** Shows through the native ad service of the ad source. */
    public void show(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        // When no service is available the call does nothing, and the listener is never called.
        AdService service = AdServiceFactory.getAdService();
        if (service != null) {
            service.showNativeAd(view, binder, listener);
        }
    }
}
