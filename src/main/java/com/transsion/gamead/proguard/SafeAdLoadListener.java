/*
 * Wraps a load listener so that, through a shared AtomicBoolean, only the first outcome reaches
 * it; success sets adState 1 and failure sets 2.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeAdLoadListener implements GameAdLoadListener {
    public final AtomicBoolean loaded;
    public final GameAdLoadListener listener;

    @Override // com.transsion.gamead.GameAdLoadListener
    public final void onAdFailedToLoad(int errCode, String errMsg) {
        // While the PsManager config is enabled, failures are ignored entirely, with no state
        // change and no callback.
        if (GlobalHolder.instance.config.enabled) {
            return;
        }
        // adState becomes 2 on every failure, even after the flag is set, while the callback fires
        // at most once.
        GameAdDispatcher.adState = 2;
        // compareAndSet lets one outcome win, even across threads; a later callback of either kind
        // is dropped.
        if (this.loaded.compareAndSet(false, true)) {
            GameAdLoadListener gameAdLoadListener = this.listener;
            if (gameAdLoadListener != null) {
                gameAdLoadListener.onAdFailedToLoad(errCode, errMsg);
            }
        }
    }

    public SafeAdLoadListener(AtomicBoolean loaded, GameAdLoadListener listener) {
        this.loaded = loaded;
        this.listener = listener;
    }

    @Override // com.transsion.gamead.GameAdLoadListener
    public final void onAdLoaded() {
        if (this.loaded.compareAndSet(false, true)) {
            GameAdDispatcher.adState = 1;
            GameAdLoadListener gameAdLoadListener = this.listener;
            if (gameAdLoadListener != null) {
                gameAdLoadListener.onAdLoaded();
            }
        }
    }
}
