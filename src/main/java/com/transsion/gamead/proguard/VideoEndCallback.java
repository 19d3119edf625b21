/*
 * Video lifecycle callback whose onVideoEnd only defers to the base class, adding no behaviour.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
