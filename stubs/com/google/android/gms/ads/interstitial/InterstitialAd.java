// Stand-in for the Google Mobile Ads API: an interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        request.answer(context, unitId, () -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    /**
     * The activity goes unused; only callbacks are posted.
     */
    public void show(Activity activity) {
        present(null);
    }
}
