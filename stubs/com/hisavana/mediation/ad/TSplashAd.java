// Stand-in for the hs mediation API: a splash ad; a show ends with the skip listener's onTimeReach().
package com.hisavana.mediation.ad;

import android.content.Context;

import com.hisavana.common.interfacz.OnSkipListener;

public final class TSplashAd extends Mediation {

    private OnSkipListener skipListener;

    public TSplashAd(Context context, String unitId) {
        super(context, unitId);
    }

    public void setOnSkipListener(OnSkipListener listener) {
        skipListener = listener;
    }

    public void showAd(TSplashView view) {
        show(() -> {
            if (skipListener != null) {
                skipListener.onTimeReach();
            }
        });
    }
}
