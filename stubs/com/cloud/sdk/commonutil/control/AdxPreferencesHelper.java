// Stand-in for the outside common library's AdxPreferencesHelper: values in SharedPreferences.
package com.cloud.sdk.commonutil.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.transsion.core.CoreUtil;

public final class AdxPreferencesHelper {

    private static final AdxPreferencesHelper INSTANCE = new AdxPreferencesHelper();

    private AdxPreferencesHelper() {
    }

    public static AdxPreferencesHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return CoreUtil.getContext().getSharedPreferences("adx_preferences", Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
