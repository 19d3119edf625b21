// Stand-in for the Google Mobile Ads API: an app open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback callback) {
        request.answer(context, unitId, () -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }

    /**
     * The activity is ignored; nothing is drawn, only callbacks are posted.
     */
    public void show(Activity activity) {
        present(null);
    }
}
