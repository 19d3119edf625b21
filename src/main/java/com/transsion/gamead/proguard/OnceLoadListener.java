/*
 * Load listener that delivers at most one result to the wrapped listener. It uses an AtomicBoolean
 * that is passed in and so can be shared by several wrappers.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceLoadListener implements GameAdLoadListener {

    public final AtomicBoolean called;
    public final GameAdLoadListener listener;

    @Override
    public void onAdFailedToLoad(int errCode, String errMsg) {
        // Failures are handled only while the global config is disabled. While it is enabled they
        // are ignored here.
        if (!GlobalHolder.instance.config.enabled) {
            // State 2 is set even when another callback has already taken the flag.
            GameAdDispatcher.adState = 2;
            // 确保不会 重复回调 错误信息
            if (called.compareAndSet(false, true)) {
                if (listener != null) {
                    listener.onAdFailedToLoad(errCode, errMsg);
                }
            }
        }
    }

    public OnceLoadListener(AtomicBoolean called, GameAdLoadListener listener) {
        this.called = called;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        // 确保不会 重复回调 加载成功 回调信息
        if (called.compareAndSet(false, true)) {
            GameAdDispatcher.adState = 1;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }
}
