// Stand-in for the hs mediation API: a reward video ad; a show ends with onReward and onClosed(0).
package com.hisavana.mediation.ad;

import android.app.Activity;
import android.content.Context;

import com.hisavana.common.bean.TAdRequestBody;

public final class TVideoAd {

    private final Mediation m;

    public TVideoAd(Context context, String unitId) {
        m = new Mediation(context, unitId);
    }

    public void setRequestBody(TAdRequestBody body) {
        m.setRequestBody(body);
    }

    public void loadAd() {
        m.load(() -> { });
    }

    public boolean hasAd() {
        return m.loaded;
    }

    public void show(Activity activity) {
        m.show(() -> {
            m.listener.onReward();
            m.listener.onClosed(0);
        });
    }

    public void destroy() {
        m.destroy();
    }
}
