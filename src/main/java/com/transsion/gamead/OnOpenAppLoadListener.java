/*
 * Callback for an app-open ad load: success arrives through onAdLoaded, and failure through the
 * inherited onAdError.
 */
package com.transsion.gamead;

public interface OnOpenAppLoadListener extends OnOpenAppErrorListener {
    void onAdLoaded();
}
