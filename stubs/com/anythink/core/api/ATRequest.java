// Stand-in for the TopOn API: not in the API; the load that the ad classes share.
package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class ATRequest {

    private ATRequest() {
    }

    /** Later on the main looper: fails for an empty unit id ("1") or without an active network ("2"), else loads. */
    public static void send(Context context, String unitId, Runnable loaded, Consumer<AdError> failed) {
        post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new AdError("1", "The placement id is empty."));
            } else if (network == null || !network.isConnected()) {
                failed.accept(new AdError("2", "No active network."));
            } else {
                loaded.run();
            }
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
