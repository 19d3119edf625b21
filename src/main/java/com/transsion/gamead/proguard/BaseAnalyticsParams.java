/*
 * Base for analytics parameter bundles. Every instance starts with the session start time, ad
 * version, app key, optional variant id, package name and version name, and the slow lookups are
 * kept in static caches.
 */
package com.transsion.gamead.proguard;

import android.os.Bundle;
import android.text.TextUtils;

import com.transsion.core.CoreUtil;
import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.util.EncryptSP;

public abstract class BaseAnalyticsParams {

    public static String adVersion = "";
    public static String appKey = "";
    public static String varId;

    public final Bundle params = new Bundle();

    public BaseAnalyticsParams() {
        params.putLong("session", GameAdConstants.startTimeMillis);
        // adVersion and appKey are looked up again on each construction while they stay empty.
        if (TextUtils.isEmpty(adVersion)) {
            adVersion = VersionProvider.getVersion(CoreUtil.getContext());
        }
        params.putString("ad_ver", adVersion);
        if (TextUtils.isEmpty(appKey)) {
            appKey = GameCoreInitializer.get().appKey;
        }
        params.putString("app_key", appKey);
        // varId is read only once. An empty stored value is cached too, and var_id is then left
        // out of every bundle.
        if (varId == null) {
            varId = EncryptSP.getString("key_var_id", "");
        }
        if (!TextUtils.isEmpty(varId)) {
            params.putString("var_id", varId);
        }
        params.putString("apkg", GameAdConstants.packageName);
        params.putString("avn", GameAdConstants.versionName);
    }
}
