/*
 * Four thin wrappers over android.util.Log; each one reads the flag on every call, so turning it
 * on or off takes effect from the next message.
 */
package com.transsion.gamead.proguard;

import android.util.Log;

/**
 * The SDK's log, written while SdkHolder.INSTANCE.logEnabled is on.
 */
public final class GadLog {
    public static void debug(String tag, String msg) {
        if (SdkHolder.INSTANCE.logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (SdkHolder.INSTANCE.logEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (SdkHolder.INSTANCE.logEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (SdkHolder.INSTANCE.logEnabled) {
            Log.e(tag, msg);
        }
    }
}
