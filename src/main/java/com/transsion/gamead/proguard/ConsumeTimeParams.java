/*
 * Analytics parameters for a timing event. bid goes in action, along with an integer result, the
 * elapsed time and a fixed source.
 */
package com.transsion.gamead.proguard;

public final class ConsumeTimeParams extends BaseAnalyticsParams {

    public ConsumeTimeParams(int result, long time, String bid) {
        params.putString("target", "consumeTime");
        params.putString("action", bid);
        params.putInt("result", result);
        params.putLong("time", time);
        params.putString("source", "ps");
    }
}
