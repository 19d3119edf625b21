// Stand-in for the Google Mobile Ads API: the response to a load. The stand-in loads through no adapter, so it has no adapter info.
package com.google.android.gms.ads;

import java.util.UUID;

public class ResponseInfo {

    private final String responseId = UUID.randomUUID().toString();

    public String getResponseId() {
        return responseId;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
