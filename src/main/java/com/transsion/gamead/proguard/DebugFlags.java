package com.transsion.gamead.proguard;

public final class DebugFlags {
    /** True when the SDK is called through the support tools rather than by the game. */
    public static boolean callBySupport;
}
