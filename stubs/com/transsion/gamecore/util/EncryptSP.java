// Stand-in for the outside game core library's EncryptSP: values in SharedPreferences (not encrypted).
package com.transsion.gamecore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.transsion.core.CoreUtil;

public final class EncryptSP {

    private EncryptSP() {
    }

    private static SharedPreferences prefs() {
        return CoreUtil.getContext().getSharedPreferences("encrypt_sp", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
