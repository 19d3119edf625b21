package com.transsion.gamead.proguard;

import android.app.Application;

/**
 * What AdInitializer keeps: the application, the switches and the six unit ids (H open, C banner,
 * D interstitial, G native, E reward, F reward interstitial).
 */
public final class SdkHolder {
    public static final SdkHolder INSTANCE = new SdkHolder();

    public Application application;
    public boolean adEnabled = true;
    public boolean logEnabled = true;
    public String configH;
    public String configC;
    public String configD;
    public String configG;
    public String configE;
    public String configF;
}
