// Stand-in for the hs mediation API: what an event tells of the ad: its source, 0 for the stand-in's own ads.
package com.hisavana.common.bean;

public final class AdditionalInfo {

    private final int source;

    public AdditionalInfo(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
