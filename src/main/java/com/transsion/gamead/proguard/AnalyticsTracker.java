/*
 * Sends one analytics event built from target, action and optional result and value strings. A
 * null or empty result or value is left out.
 */
package com.transsion.gamead.proguard;

import android.os.Bundle;
import android.text.TextUtils;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamecore.GameCoreInitializer;

public abstract class AnalyticsTracker {

    public static void track(String target, String action, String result, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("target", target);
        bundle.putString("action", action);
        if (!TextUtils.isEmpty(result)) {
            bundle.putString("result", result);
        }
        if (!TextUtils.isEmpty(value)) {
            bundle.putString("value", value);
        }
        // If reading the app key fails, the error is ignored and the event is sent without
        // app_key.
        try {
            String appKey = GameCoreInitializer.get().appKey;
            bundle.putString("app_key", appKey);
        } catch (Exception ignored) {}
        GameAnalytics.tracker(bundle);
    }
}
