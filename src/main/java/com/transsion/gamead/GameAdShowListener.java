package com.transsion.gamead;

/**
 * What the game hears of a show.
 */
public interface GameAdShowListener {
    void onShow();

    void onClick();

    void onClose();

    void onAdImpression();

    void onShowFailed(int errorCode, String errorMsg);
}
