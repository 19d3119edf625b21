/*
 * Forwards only the first success among listeners sharing the flag and sets ad state 1 at that
 * point; failures are ignored.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;
import com.transsion.gamead.GameAdLoadListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSuccessListener implements GameAdLoadListener {

    public final AtomicBoolean called;
    public final GameAdLoadListener listener;

    public OnceSuccessListener(AtomicBoolean called, GameAdLoadListener listener) {
        this.called = called;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        // compareAndSet lets exactly one caller through, even if successes arrive on several
        // threads.
        if (called.compareAndSet(false, true)) {
            GameAdDispatcher.adState = 1;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(int errCode, String errMsg) {

    }
}
