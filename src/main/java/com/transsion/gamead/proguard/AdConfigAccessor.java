package com.transsion.gamead.proguard;

/**
 * Static getters for the SdkHolder config strings. Each one reads GameAdCore.tag first; the local
 * is never used.
 */
public abstract class AdConfigAccessor {

    public static String getOpenAdUnitId() {
        // reading this field makes sure GameAdCore is initialized
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configH;
    }

    public static String getBannerUnitId() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configC;
    }

    public static String getInterstitialUnitId() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configD;
    }

    public static String getNativeUnitId() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configG;
    }

    public static String getRewardUnitId() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configE;
    }

    public static String getRewardInterstitialUnitId() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configF;
    }
}
