/*
 * Empty marker type that AdRegistry returns for reward interstitials.
 */
package com.transsion.gamead.proguard;

public interface RewardInterstitialAdApi {
}
