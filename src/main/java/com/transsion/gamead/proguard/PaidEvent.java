package com.transsion.gamead.proguard;

/**
 * A paid event of an ad: what the ad source reported it earned, in micros of the currency.
 */
public final class PaidEvent extends BaseAnalyticsParams {
    public PaidEvent(String target, String value) {
        params.putString("target", target);
        params.putString("value", value);
        params.putString("action", "paid");
    }

    public PaidEvent record(String currencyCode, long valueMicros, int precisionType, String responseId, String adSourceId) {
        params.putString("currency", currencyCode);
        params.putLong("valueMicros", valueMicros);
        params.putInt("precision", precisionType);
        params.putString("responseId", responseId);
        params.putString("adSourceId", adSourceId);
        return this;
    }
}
