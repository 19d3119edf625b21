// Stand-in for the Google Mobile Ads API: a rewarded ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * In this stub, show ignores its activity; the Google Mobile Ads SDK presents the ad over that
 * activity.
 */
public final class RewardedAd extends FullScreenAd {

    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback callback) {
        request.answer(context, unitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(listener);
    }
}
