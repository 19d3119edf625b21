package com.transsion.gamead.proguard;

public final class ConfigHolder {

    public static final ConfigHolder INSTANCE = new ConfigHolder();

    /**
     * enabled starts as true on the shared INSTANCE.
     */
    public boolean enabled = true;

    /**
     * How many times a failed load is tried again before the failure is reported.
     */
    public int maxRetry = 3;
}
