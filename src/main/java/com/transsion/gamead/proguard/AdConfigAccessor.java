package com.transsion.gamead.proguard;

/**
 * Static getters for the SdkHolder config strings. Each one reads GameAdCore.tag first; the local
 * is never used.
 */
public abstract class AdConfigAccessor {

    public static String getConfigH() {
        // reading this field makes sure GameAdCore is initialized
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configH;
    }

    public static String getConfigC() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configC;
    }

    public static String getConfigD() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configD;
    }

    public static String getConfigG() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configG;
    }

    public static String getConfigE() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configE;
    }

    public static String getConfigF() {
        String tag = com.transsion.gamead.GameAdCore.tag;
        return SdkHolder.INSTANCE.configF;
    }
}
