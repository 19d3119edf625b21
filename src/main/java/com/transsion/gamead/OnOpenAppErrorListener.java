/*
 * Callback that receives an app-open ad's error code and message.
 */
package com.transsion.gamead;

public interface OnOpenAppErrorListener {
    void onAdError(int errorCode, String errorMsg);
}
