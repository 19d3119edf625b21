/*
 * Records the shared dispatcher ad state from each load result, then forwards the result to the
 * wrapped listener if one is set.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;

/**
 * 转发加载结果并记录广告状态
 */
public final class ErrorForwardingListener implements GameAdLoadListener {

    public final GameAdLoadListener listener;

    public ErrorForwardingListener(GameAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode, String errorMsg) {
        // -50 不记为加载失败
        if (errorCode != -50) {
            // Every other error sets state 2, while -50 leaves the earlier state unchanged.
            GameAdDispatcher.adState = 2;
        }
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode, errorMsg);
        }
    }

    @Override
    public void onAdLoaded() {
        // Success always sets state 1. State is set before forwarding so the listener sees it.
        GameAdDispatcher.adState = 1;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
