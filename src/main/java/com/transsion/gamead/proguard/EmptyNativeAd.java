/*
 * A native ad that never delivers: loadAd reports failure code 3 ("no ad") and show reports -3
 * ("not ready"), each only to a non-null listener. destroy and resetState do nothing, because it
 * holds nothing to release.
 */
package com.transsion.gamead.proguard;

import android.util.Log;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;
import com.transsion.gamead.impl.NativeAdImpl;

public final class EmptyNativeAd extends NativeAdImpl implements AdService {

    static {
        if (!SdkHolder.INSTANCE.logEnabled) {
            Log.isLoggable("GameNativeAd", Log.VERBOSE);
        }
    }

    public EmptyNativeAd() {
        String adUnitId = AdConfigAccessor.getNativeUnitId();
        new NativeEvent(adUnitId);
    }

    @Override
    public void loadAd(GameAdLoadListener listener) {
        // With a null listener, the call has no effect at all.
        if (listener != null) {
            listener.onAdFailedToLoad(3, "no ad");
        }
    }

    @Override
    public void show(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        // Nothing is drawn into the view; only the listener learns of the failure.
        if (listener != null) {
            listener.onShowFailed(-3, "not ready");
        }
    }

    @Override
    public void destroy() {}

    @Override
    public void resetState() {}
}
