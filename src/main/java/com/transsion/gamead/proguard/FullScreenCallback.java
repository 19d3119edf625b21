/*
 * Receives the full-screen events of the AdMob reward interstitial held by one
 * RewardInterstitialAdapter. For each event it tracks an analytics event through the adapter's
 * adEvent and then calls the game's reward show listener, if one is set. On show it first copies
 * the response id and ad source id from the ad's response info onto the adapter. Both dismissal
 * and a failed show set the adapter's rewardedAd to null.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdRewardShowListener;

/**
 * Show events of one AdMob reward interstitial, passed on to analytics and the game's listener.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final RewardInterstitialAdapter adapter;

    public FullScreenCallback(RewardInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The ids are kept on the adapter for the paid events of this show.
        ResponseInfo info = adapter.rewardedAd.getResponseInfo();
        // Read from rewardedAd, which has to be set at this point; it is cleared only on dismissal
        // or a failed show.
        adapter.responseId = info.getResponseId();
        AdapterResponseInfo adapterInfo = info.getLoadedAdapterResponseInfo();
        // Without loaded adapter info, adSourceId keeps whatever value the adapter already held,
        // which may come from an earlier show.
        if (adapterInfo != null) {
            adapter.adSourceId = adapterInfo.getAdSourceId();
        }
        // The show event carries the two ids just read, and it is tracked before the game hears
        // onShow.
        GameAnalytics.tracker(adapter.adEvent.showEvent(adapter.adSourceId, adapter.responseId).params);
        GameAdRewardShowListener listener = adapter.showListener;
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdImpression() {
        GameAnalytics.tracker(adapter.adEvent.impressionEvent().params);
        if (adapter.showListener != null) {
            adapter.showListener.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        GameAnalytics.tracker(adapter.adEvent.clickEvent().params);
        if (adapter.showListener != null) {
            adapter.showListener.onClick();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown ad is used up, so isReady() is false from here on.
        adapter.rewardedAd = null;
        GameAnalytics.tracker(adapter.adEvent.closeEvent().params);
        if (adapter.showListener != null) {
            adapter.showListener.onClose();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Like dismissal, this leaves the adapter with no ad, so the failed ad is not shown again.
        adapter.rewardedAd = null;
        // showFailedEvent takes the message before the code, the reverse of the listener's
        // argument order.
        GameAnalytics.tracker(adapter.adEvent.showFailedEvent(adError.getMessage(), adError.getCode()).params);
        if (adapter.showListener != null) {
            adapter.showListener.onShowFailed(adError.getCode(), adError.getMessage());
        }
    }
}
