package com.transsion.gamead.adconfig;

/**
 * The ad settings AdInitializer fills: the ad source (1 hs, 2 AdMob, 3 TopOn) and the switches.
 */
public final class AdConfigHelper {
    public static int adSource;
    public static boolean adSwitch;
    public static boolean interstitialPreload;
    /** Set while the next interstitial is requested by the SDK itself after a close. */
    public static boolean autoLoadingInterstitial;

    public static int getAdSource() {
        return adSource;
    }

    public static boolean getAdSwitch() {
        return adSwitch;
    }

    public static boolean canInterstitialPreload() {
        return interstitialPreload;
    }
}
