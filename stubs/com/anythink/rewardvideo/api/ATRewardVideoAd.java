// Stand-in for the TopOn API: a reward video ad. A show plays start, end, reward, closed; without an ad it fails ("3").
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATRequest;
import com.anythink.core.api.AdError;

public final class ATRewardVideoAd {

    private final Context context;
    private final String unitId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    /** The listener is read when each answer comes, so null silences the ad. */
    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = false;
        ATRequest.send(context, unitId, () -> {
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        boolean had = ready;
        ready = false;
        ATRequest.post(() -> {
            ATRewardVideoListener l = listener;
            if (l == null) {
                return;
            }
            ATAdInfo info = new ATAdInfo();
            if (!had) {
                l.onRewardedVideoAdPlayFailed(new AdError("3", "No ad to show."), info);
                return;
            }
            // Unlike TopOn, where the reward and close wait on the user watching, all four events
            // come in one main-looper task, so one idle covers the whole show.
            l.onRewardedVideoAdPlayStart(info);
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
        });
    }
}
