/*
 * Abstract NativeAdImpl base for banners, with a default level constant of zero.
 */
package com.transsion.gamead.proguard;

import android.util.Log;

import com.transsion.gamead.impl.NativeAdImpl;

public abstract class BaseBannerAd extends NativeAdImpl {
    public static final int DEFAULT_LEVEL = 0;

    static {
        Log.isLoggable("GameBannerAd", Log.VERBOSE);
    }
}
