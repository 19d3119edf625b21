/*
 * Ad event params tagged native, with the given unit id as the value.
 */
package com.transsion.gamead.proguard;

public final class NativeEvent extends AdEvent {
    public NativeEvent(String unitId) {
        this.params.putString("target", "native");
        this.params.putString("value", unitId);
    }
}
