/*
 * Tracks the resumed activity for ActivityMonitor and, on resume, shows a no-network dialog over
 * it when the network type reads as unknown. These callbacks set currentActivity only when an
 * eligible activity resumes and clear it on any pause. Activities whose class name starts with
 * com.google are never stored, and neither is the splash activity.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cloud.hisavana.sdk.common.activity.HisavanaSplashActivity;
import com.transsion.core.CoreUtil;
import com.transsion.gamead.Utils;
import com.transsion.gamead.view.NoNetDialog;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle data) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Any pause clears the reference, including pauses of activities that were never stored.
        ActivityMonitor.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Activities whose class lives under com.google are not recorded, and any earlier
        // reference is dropped.
        if (activity.getClass().getName().startsWith("com.google")) {
            ActivityMonitor.currentActivity = null;
        } else if (ActivityMonitor.splashAvailable && (activity instanceof HisavanaSplashActivity)) {
            ActivityMonitor.currentActivity = null;
        } else {
            // A weak reference lets the activity be collected after it is destroyed, even though
            // the static field still holds the wrapper.
            ActivityMonitor.currentActivity = new WeakReference<>(activity);
            if (!NoNetDialog.showing && ActivityMonitor.currentActivity != null) {
                Activity activity2 = ActivityMonitor.currentActivity.get();
                if (activity2 != null && !NoNetDialog.showing && NetworkUtil.getNetworkType(CoreUtil.getContext()) == Utils.NetworkType.NETWORK_UNKNOWN) {
                    GadLog.info("GAD_Dialog", "Network is not work,try to show.");
                    // An existing dialog instance, possibly bound to an earlier activity, is
                    // dismissed before a new one is created for this activity.
                    if (NoNetDialog.instance != null) {
                        GadLog.info("GAD_Dialog", "Request close no net dialog.");
                        NoNetDialog.instance.dismiss();
                        GadLog.info("GAD_Dialog", "Close no net dialog finish.");
                    }
                    NoNetDialog.instance = new NoNetDialog(activity2);
                    NoNetDialog.instance.show();
                }
            }
        }
    }
}
