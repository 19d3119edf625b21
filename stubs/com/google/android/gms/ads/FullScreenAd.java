// Stand-in for the Google Mobile Ads API: not in the API; what the full-screen formats share.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return paidListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /** Later on the main looper: shown, impression, the reward when a listener is given, dismissed. */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback != null ? callback : new FullScreenContentCallback() { };
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            if (rewardListener != null) {
                // Every reward here is amount 1 of type "reward"; the real SDK reports the reward
                // the ad unit is set up with.
                rewardListener.onUserEarnedReward(new RewardItem() {
                    public int getAmount() {
                        return 1;
                    }

                    public String getType() {
                        return "reward";
                    }
                });
            }
            c.onAdDismissedFullScreenContent();
        });
    }
}
