/*
 * Tags banner analytics events. value holds the configured banner unit id or the given source
 * string.
 */
package com.transsion.gamead.proguard;

public final class BannerParams extends AdEvent {

    public BannerParams() {
        params.putString("target", "banner");
        params.putString("value", AdConfigAccessor.getBannerUnitId());
    }

    public BannerParams(String adSource) {
        params.putString("target", "banner");
        params.putString("value", adSource);
    }
}
