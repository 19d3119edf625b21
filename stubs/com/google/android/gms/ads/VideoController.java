// Stand-in for the Google Mobile Ads API: the video events of an ad.
package com.google.android.gms.ads;

public final class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
