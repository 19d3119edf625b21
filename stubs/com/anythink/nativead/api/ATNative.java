// Stand-in for the TopOn API: the loader of native ads; the ad's title names its unit.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATRequest;

public final class ATNative {

    private final Context context;
    private final String unitId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String unitId, ATNativeNetworkListener listener) {
        this.context = context;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        ATRequest.send(context, unitId, () -> {
            nativeAd = new NativeAd("Ad of " + unitId);
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    /** The loaded ad, or null. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
