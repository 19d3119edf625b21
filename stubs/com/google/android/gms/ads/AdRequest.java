// Stand-in for the Google Mobile Ads API: an ad request; it is answered later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Not in the API: fails for an empty unit id (code 1) or without an active network (code 2), else loads. */
    public void answer(Context context, String unitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "The ad unit id is empty.", "com.google.android.gms.ads"));
            } else if (network == null || !network.isConnected()) {
                failed.accept(new LoadAdError(2, "No active network.", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }
}
