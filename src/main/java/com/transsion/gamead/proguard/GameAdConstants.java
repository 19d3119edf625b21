package com.transsion.gamead.proguard;

public final class GameAdConstants {
    /** The session every event carries: when the SDK was loaded. */
    public static final long startTimeMillis = System.currentTimeMillis();
    /** The app's package name. */
    public static String packageName;
    /** The app's version name. */
    public static String versionName;
}
