package com.transsion.gamead;

public final class AdSdkConfig {
    public static String sdkKey = "";
    public static String configValue = "";
}
