/*
 * Ad event params tagged interstitial, with the unit id either passed in or, by default, taken
 * from AdConfigAccessor.
 */
package com.transsion.gamead.proguard;

public final class InterstitialEvent extends AdEvent {
    public InterstitialEvent() {
        this.params.putString("target", "interstitial");
        this.params.putString("value", AdConfigAccessor.getInterstitialUnitId());
    }

    public InterstitialEvent(String unitId) {
        this.params.putString("target", "interstitial");
        this.params.putString("value", unitId);
    }
}
