/*
 * Tags app-open analytics events. value holds the configured open ad unit id or the given source.
 */
package com.transsion.gamead.proguard;

public final class AppOpenParams extends AdEvent {

    public AppOpenParams() {
        params.putString("target", "appOpen");
        params.putString("value", AdConfigAccessor.getOpenAdUnitId());
    }

    public AppOpenParams(String adSource) {
        params.putString("target", "appOpen");
        params.putString("value", adSource);
    }
}
