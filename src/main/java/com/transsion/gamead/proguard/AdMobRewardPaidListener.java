/*
 * Turns each paid event from the rewarded-interstitial SDK into an analytics record by combining
 * the currency, micros value and precision with the adapter's current response and ad-source ids.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.transsion.game.analytics.GameAnalytics;

public final class AdMobRewardPaidListener implements OnPaidEventListener {
    public PaidEvent paidEventRecord;

    public final RewardInterstitialAdapter rewardAd;

    public AdMobRewardPaidListener(RewardInterstitialAdapter rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String currencyCode = adValue.getCurrencyCode();
        long value = adValue.getValueMicros();
        int precision = adValue.getPrecisionType();
        // One PaidEvent is created lazily and reused, so each later event records into the same
        // params object before it is tracked.
        if (paidEventRecord == null) {
            paidEventRecord = new PaidEvent("rewardInterstitial",AdConfigAccessor.getRewardInterstitialUnitId());
        }
        paidEventRecord.record(currencyCode,value, precision,rewardAd.responseId,
                rewardAd.adSourceId);
        GameAnalytics.tracker(paidEventRecord.params);
    }
}
