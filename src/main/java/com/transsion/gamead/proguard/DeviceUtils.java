package com.transsion.gamead.proguard;

public abstract class DeviceUtils {
    /**
     * Two or fewer cores counts as low-end. For example, 2 gives true and 4 gives false.
     */
    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().availableProcessors() <= 2;
    }
}
