// Stand-in for the TopOn API: the result of a native ad's load.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
