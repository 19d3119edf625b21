/*
 * Callback for a shown app-open ad: showed, dismissed and clicked, plus the inherited onAdError
 * for failures.
 */
package com.transsion.gamead;

public interface OnOpenAppShowListener extends OnOpenAppErrorListener {
    void onAdShowed();

    void onAdDismissed();

    void onAdClicked();
}
