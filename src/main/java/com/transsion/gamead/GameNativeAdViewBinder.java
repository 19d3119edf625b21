package com.transsion.gamead;

/**
 * Names the views of a GameNativeAdView that a native ad fills.
 */
public final class GameNativeAdViewBinder {
    /** Id of the TextView that takes the ad's title. */
    public final int titleId;

    public GameNativeAdViewBinder(int titleId) {
        this.titleId = titleId;
    }
}
