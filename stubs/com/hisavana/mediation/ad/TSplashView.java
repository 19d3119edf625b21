// Stand-in for the hs mediation API: the view a splash ad is shown in.
package com.hisavana.mediation.ad;

import android.content.Context;
import android.widget.FrameLayout;

public final class TSplashView extends FrameLayout {

    public TSplashView(Context context) {
        super(context);
    }
}
