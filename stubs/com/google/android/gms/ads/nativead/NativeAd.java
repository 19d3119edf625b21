// Stand-in for the Google Mobile Ads API: a native ad. Its loader's AdListener hears the impression once.
package com.google.android.gms.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public final class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final String headline;
    private AdListener listener;

    public NativeAd(String headline, AdListener listener) {
        this.headline = headline;
        this.listener = listener;
    }

    public String getHeadline() {
        return headline;
    }

    /** Later on the main looper, once, unless destroyed. */
    void impression() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            listener = null;
            if (l != null) {
                l.onAdImpression();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
