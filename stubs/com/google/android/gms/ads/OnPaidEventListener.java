// Stand-in for the Google Mobile Ads API: the listener of paid events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
