// Stand-in for the Google Mobile Ads API: what the adapter that loaded an ad tells.
package com.google.android.gms.ads;

public interface AdapterResponseInfo {

    String getAdSourceId();
}
