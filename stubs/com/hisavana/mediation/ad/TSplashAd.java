// Stand-in for the hs mediation API: a splash ad; a show ends with the skip listener's onTimeReach().
package com.hisavana.mediation.ad;

import android.content.Context;

import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.common.interfacz.OnSkipListener;

public final class TSplashAd {

    private final Mediation m;
    private OnSkipListener skipListener;

    public TSplashAd(Context context, String unitId) {
        m = new Mediation(context, unitId);
    }

    public void setRequestBody(TAdRequestBody body) {
        m.setRequestBody(body);
    }

    public void setOnSkipListener(OnSkipListener listener) {
        skipListener = listener;
    }

    public void loadAd() {
        m.load(() -> { });
    }

    public boolean hasAd() {
        return m.loaded;
    }

    public void showAd(TSplashView view) {
        m.show(() -> {
            if (skipListener != null) {
                skipListener.onTimeReach();
            }
        });
    }

    public void destroy() {
        m.destroy();
    }
}
