// Stand-in for the outside game analytics library: each event is one log line, tag "GameAnalytics".
package com.transsion.game.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class GameAnalytics {

    private GameAnalytics() {
    }

    /** Logs the bundle's keys and values, sorted by key: {key=value, ...}. */
    public static void tracker(Bundle bundle) {
        TreeMap<String, Object> event = new TreeMap<>();
        for (String key : bundle.keySet()) {
            event.put(key, bundle.get(key));
        }
        Log.i("GameAnalytics", event.toString());
    }
}
