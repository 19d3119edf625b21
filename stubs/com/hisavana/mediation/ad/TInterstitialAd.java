// Stand-in for the hs mediation API: an interstitial ad; a show ends with onClosed(0).
package com.hisavana.mediation.ad;

import android.app.Activity;
import android.content.Context;

public final class TInterstitialAd extends Mediation {

    public TInterstitialAd(Context context, String unitId) {
        super(context, unitId);
    }

    public void show(Activity activity) {
        show(() -> listener.onClosed(0));
    }
}
