package com.transsion.gamead.proguard;

import android.app.Application;

/**
 * What AdInitializer keeps: the application, the switches and the six unit ids.
 */
public final class SdkHolder {
    public static final SdkHolder INSTANCE = new SdkHolder();

    public Application application;
    public boolean adEnabled = true;
    public boolean logEnabled = true;
    public String openAdUnitId;
    public String bannerUnitId;
    public String interstitialUnitId;
    public String nativeUnitId;
    public String rewardUnitId;
    public String rewardInterstitialUnitId;
}
