/*
 * Holds the foreground activity shared with ActivityTracker, and once registerLifecycle runs,
 * keeps it updated through lifecycle callbacks.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class ActivityMonitor {
    public static WeakReference<Activity> currentActivity;
    public static boolean splashAvailable;

    public static void registerLifecycle() {
        try {
            // Probing by name lets the tracker skip its instanceof check when this splash class is
            // not on the classpath.
            Class.forName("com.cloud.hisavana.sdk.common.activity.HisavanaSplashActivity");
            splashAvailable = true;
        } catch (ClassNotFoundException unused) {
            splashAvailable = false;
        }
        SdkHolder.INSTANCE.application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
