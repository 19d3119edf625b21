// Stand-in for the Google Mobile Ads API: the loader of native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    public static final class Builder {
        private final Context context;
        private final String unitId;
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener() { };

        public Builder(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private final Builder b;

    private AdLoader(Builder builder) {
        b = builder;
    }

    /** The ad's headline names its unit. */
    public void loadAd(AdRequest request) {
        // A load here fails only for an empty unit id or no active network; the real SDK can also
        // fail for lack of fill.
        request.answer(b.context, b.unitId,
                () -> b.loadedListener.onNativeAdLoaded(new NativeAd("Ad of " + b.unitId, b.adListener)),
                b.adListener::onAdFailedToLoad);
    }
}
