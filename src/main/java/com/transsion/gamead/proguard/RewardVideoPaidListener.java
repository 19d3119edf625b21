/*
 * Turns each AdMob paid event of a reward video into a GameAnalytics event tagged with its owner's
 * response id and ad source id.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.transsion.game.analytics.GameAnalytics;

/**
 * Tracks the paid events of the AdMob reward video, reusing one PaidEvent per listener.
 */
public final class RewardVideoPaidListener implements OnPaidEventListener {
    public final RewardAdHolder owner;
    public PaidEvent paidEvent;

    public RewardVideoPaidListener(RewardAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The PaidEvent is built on the first paid event and reused after that; record overwrites
        // the same keys each time, and the unit id is read only once.
        if (paidEvent == null) {
            paidEvent = new PaidEvent("reward", AdConfigAccessor.getRewardUnitId());
        }
        paidEvent.record(adValue.getCurrencyCode(), adValue.getValueMicros(), adValue.getPrecisionType(),
                owner.responseId, owner.adSourceId);
        GameAnalytics.tracker(paidEvent.params);
    }
}
