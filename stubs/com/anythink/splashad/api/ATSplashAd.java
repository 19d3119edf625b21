// Stand-in for the TopOn API: a splash ad. Its answer comes before any timeout; a show reports onAdShow, then onAdDismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATRequest;

import java.util.Map;

public final class ATSplashAd {

    private final Context context;
    private final String unitId;
    private final ATSplashAdListener listener;
    private boolean ready;

    /**
     * timeoutMs and defaultConfig are ignored, so this stub never calls onAdLoadTimeout or
     * onAdLoaded(true); TopOn uses the timeout to end a slow load.
     */
    public ATSplashAd(Context context, String unitId, ATSplashAdListener listener, int timeoutMs, String defaultConfig) {
        this.context = context;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        ready = false;
        ATRequest.send(context, unitId, () -> {
            ready = true;
            listener.onAdLoaded(false);
        }, listener::onNoAdError);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATRequest.post(() -> {
            ATAdInfo info = new ATAdInfo();
            listener.onAdShow(info);
            listener.onAdDismiss(info);
        });
    }
}
