/*
 * Turns Google Mobile Ads paid events for an interstitial into revenue analytics, tagging each
 * with the impl's response and ad source ids.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.transsion.game.analytics.GameAnalytics;

public final class PaidEventListener implements OnPaidEventListener {
    public final InterstitialAdImpl adImpl;
    public PaidEvent paidEvent;

    public PaidEventListener(InterstitialAdImpl interstitialAdImpl) {
        this.adImpl = interstitialAdImpl;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        String currencyCode = adValue.getCurrencyCode();
        // The value is in micros of the currency, for example 1500000 for 1.5 units.
        long valueMicros = adValue.getValueMicros();
        int precisionType = adValue.getPrecisionType();
        // The PaidEvent is built on the first paid event and reused for later ones, with the unit
        // id read at that time.
        if (this.paidEvent == null) {
            this.paidEvent = new PaidEvent("interstitial", AdConfigAccessor.getInterstitialUnitId());
        }
        this.paidEvent.record(currencyCode, valueMicros, precisionType, this.adImpl.responseId, this.adImpl.adSourceId);
        GameAnalytics.tracker(this.paidEvent.params);
    }
}
