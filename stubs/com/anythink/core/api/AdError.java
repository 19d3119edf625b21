// Stand-in for the TopOn API: an error with a code (a number as text) and a description.
package com.anythink.core.api;

public final class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
