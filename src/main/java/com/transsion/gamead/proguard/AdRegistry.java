/*
 * Lazily makes one reward, one reward interstitial and one interstitial for the process. Each
 * getter picks the class from AdConfigHelper's ad source on the first call and reuses that object
 * afterwards. The getters are synchronized, so threads that ask at the same time get the same
 * object.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.impl.InterstitialAdBase;

/**
 * Makes the full-screen ads once, for the ad source of the first request; null where the source
 * has no such format.
 */
public final class AdRegistry {
    public static AdRegistry instance = new AdRegistry();

    private RewardAdApi reward;
    private RewardInterstitialAdApi rewardInterstitial;
    private InterstitialAdBase interstitial;

    public synchronized RewardAdApi getReward() {
        if (reward == null) {
            int source = AdConfigHelper.getAdSource();
            // Source 1 gives RewardAdLoader, 2 gives RewardAdHolder and 3 gives TopOnRewardAd; any
            // other source leaves reward null, so the next call reads the source again.
            reward = source == 1 ? new RewardAdLoader() : source == 2 ? new RewardAdHolder()
                    : source == 3 ? new TopOnRewardAd() : null;
        }
        return reward;
    }

    public synchronized RewardInterstitialAdApi getRewardInterstitial() {
        // Only source 2 gets a reward interstitial; for any other source this stays null.
        if (rewardInterstitial == null && AdConfigHelper.getAdSource() == 2) {
            rewardInterstitial = new RewardInterstitialAdapter();
        }
        return rewardInterstitial;
    }

    public synchronized InterstitialAdBase getInterstitial() {
        if (interstitial == null) {
            int source = AdConfigHelper.getAdSource();
            // Source 1 gives the hs interstitial and 2 the AdMob one; source 3 has no
            // interstitial, so it returns null.
            interstitial = source == 1 ? new HsInterstitialAd() : source == 2 ? new InterstitialAdImpl() : null;
        }
        return interstitial;
    }
}
