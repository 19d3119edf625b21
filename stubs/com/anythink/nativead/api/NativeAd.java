// Stand-in for the TopOn API: a native ad. prepare() reports the impression once, later on the main looper.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATRequest;

public final class NativeAd {

    private final String title;
    private ATNativeEventListener listener;
    private boolean impressed;

    public NativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void prepare(ATNativeAdView container) {
        ATRequest.post(() -> {
            if (!impressed && listener != null) {
                impressed = true;
                listener.onAdImpressed(container, new ATAdInfo());
            }
        });
    }
}
