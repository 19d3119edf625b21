/*
 * Passes only the first success to the wrapped listener, setting adState to 1, and ignores
 * failures.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLoadListener implements GameAdLoadListener {
    /**
     * Shared flag; when it is already true, for example because another listener sharing it won,
     * onAdLoaded does nothing.
     */
    public final AtomicBoolean loaded;
    public final GameAdLoadListener listener;

    @Override // com.transsion.gamead.GameAdLoadListener
    public final void onAdFailedToLoad(int errCode, String errMsg) {
    }

    public SingleLoadListener(AtomicBoolean loaded, GameAdLoadListener listener) {
        this.loaded = loaded;
        this.listener = listener;
    }

    @Override // com.transsion.gamead.GameAdLoadListener
    public final void onAdLoaded() {
        // compareAndSet flips the flag once, so repeated onAdLoaded calls reach the listener a
        // single time.
        if (this.loaded.compareAndSet(false, true)) {
            GameAdDispatcher.adState = 1;
            GameAdLoadListener gameAdLoadListener = this.listener;
            if (gameAdLoadListener != null) {
                gameAdLoadListener.onAdLoaded();
            }
        }
    }
}
