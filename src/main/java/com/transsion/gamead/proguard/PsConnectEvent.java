/*
 * Analytics params for a psConnect action under target gamead, carrying the given state.
 */
package com.transsion.gamead.proguard;

public final class PsConnectEvent extends BaseAnalyticsParams {
    public PsConnectEvent(int state) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "psConnect");
        this.params.putInt("state", state);
    }
}
