/*
 * Single-method callback that is handed a GameAdDispatcher through onReady.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdDispatcher;

public interface AdReadyCallback {
    void onReady(GameAdDispatcher gameAdDispatcher);
}
