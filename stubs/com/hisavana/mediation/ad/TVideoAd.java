// Stand-in for the hs mediation API: a reward video ad; a show ends with onReward and onClosed(0).
package com.hisavana.mediation.ad;

import android.app.Activity;
import android.content.Context;

public final class TVideoAd extends Mediation {

    public TVideoAd(Context context, String unitId) {
        super(context, unitId);
    }

    public void show(Activity activity) {
        show(() -> {
            listener.onReward();
            listener.onClosed(0);
        });
    }
}
