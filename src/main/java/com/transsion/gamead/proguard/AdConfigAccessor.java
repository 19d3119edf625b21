/*
 * Each static method reads one ad unit id field from the shared SdkHolder.INSTANCE at call time
 * and returns it unchanged, so callers always get the value SdkHolder holds at that moment.
 */
package com.transsion.gamead.proguard;

/**
 * Static getters for the SdkHolder unit ids.
 */
public abstract class AdConfigAccessor {

    public static String getOpenAdUnitId() {
        return SdkHolder.INSTANCE.openAdUnitId;
    }

    public static String getBannerUnitId() {
        return SdkHolder.INSTANCE.bannerUnitId;
    }

    public static String getInterstitialUnitId() {
        return SdkHolder.INSTANCE.interstitialUnitId;
    }

    public static String getNativeUnitId() {
        return SdkHolder.INSTANCE.nativeUnitId;
    }

    public static String getRewardUnitId() {
        return SdkHolder.INSTANCE.rewardUnitId;
    }

    public static String getRewardInterstitialUnitId() {
        return SdkHolder.INSTANCE.rewardInterstitialUnitId;
    }
}
