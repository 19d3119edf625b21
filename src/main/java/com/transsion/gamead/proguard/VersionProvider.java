package com.transsion.gamead.proguard;

import android.content.Context;

public final class VersionProvider {
    public static final String VERSION = "1.0.0";

    /** The SDK's version, which every event carries. */
    public static String getVersion(Context context) {
        return VERSION;
    }
}
