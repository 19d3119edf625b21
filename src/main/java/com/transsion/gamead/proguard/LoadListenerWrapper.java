/*
 * Updates the shared dispatcher ad state on every load result, then passes the result on to an
 * optional wrapped listener.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;

/**
 * 广告加载状态的统一管理
 */
public final class LoadListenerWrapper implements GameAdLoadListener {

    public final GameAdLoadListener listener;

    public LoadListenerWrapper(GameAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode, String errorMsg) {
        // -50 不记为加载失败
        if (errorCode != -50) {
            // Only code -50 skips failure state 2, so the earlier state stays in place.
            GameAdDispatcher.adState = 2;
        }
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode, errorMsg);
        }
    }

    @Override
    public void onAdLoaded() {
        // Any success sets state 1 before the listener runs.
        GameAdDispatcher.adState = 1;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
