// Stand-in for the hs mediation API: an error with a code and a message.
package com.hisavana.common.bean;

public final class TAdErrorCode {

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
