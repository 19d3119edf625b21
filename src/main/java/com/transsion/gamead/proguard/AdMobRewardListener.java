/*
 * Relays the earned-reward callback of a rewarded interstitial. It records the reward event on the
 * adapter's AdEvent and passes the fixed GameRewardItem.DEFAULT_REWARD, not the SDK's RewardItem,
 * to the adapter's show listener when one is set.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;

public final class AdMobRewardListener implements OnUserEarnedRewardListener {

    private static final String TAG = "GAD_RewardInterstitial";

    public final RewardInterstitialAdapter ad;

    public AdMobRewardListener(RewardInterstitialAdapter ad) {
        this.ad = ad;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        GadLog.debug(TAG,"On get reward interstitial by admob.");
        GameAnalytics.tracker(ad.adEvent.onReward().params);
        // The listener is read at callback time, so the one stored for the current show is used.
        GameAdRewardShowListener showListener = ad.showListener;
        if (showListener != null) {
            showListener.onUserEarnedReward(GameRewardItem.DEFAULT_REWARD);
        }
    }
}
