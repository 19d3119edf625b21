package com.transsion.gamead;

/**
 * What the game hears of a load.
 */
public interface GameAdLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String errorMsg);
}
