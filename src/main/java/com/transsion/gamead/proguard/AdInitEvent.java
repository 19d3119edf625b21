package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamecore.util.EncryptSP;

public final class AdInitEvent extends BaseAnalyticsParams {
    /**
     * Builds an adSourceInit event. Duration, retry count, source type and result are stored as
     * given.
     */
    public AdInitEvent(long j, int i, int i2, int i3) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "adSourceInit");
        this.params.putLong("consume", j);
        this.params.putInt("initTimes", i2);
        this.params.putInt("adSourceType", i);
        this.params.putInt("result", i3);
    }

    /**
     * Builds an initComplete event. Each call also bumps a persisted counter, so build it once per
     * real init completion.
     */
    public AdInitEvent(long j, int i, boolean z, long j2) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "initComplete");
        this.params.putInt("firstLaunch", i);
        this.params.putLong("consume", j);
        // The counter survives restarts. For example, a stored 4 is written back as 5, and 5 is
        // reported.
        int i2 = EncryptSP.getInt("init_time", 0) + 1;
        EncryptSP.putInt("init_time", i2);
        this.params.putInt("initCompleteTime", i2);
        this.params.putLong("adSourceConsumeTime", j2);
        // This is the SDK's own share of the time. For example, a total of 1200 with 800 for the
        // ad source gives 400.
        this.params.putLong("sdkConsumeTime", j - j2);
        int adSource = AdConfigHelper.getAdSource();
        // Source type 3 always reports success, whatever the passed result is.
        if (adSource == 3) {
            this.params.putBoolean("initResult", true);
        } else {
            this.params.putBoolean("initResult", z);
        }
        this.params.putInt("adSourceType", adSource);
        // Reports -401 when no preload state has been stored yet.
        this.params.putInt("preloadHsState", EncryptSP.getInt("preload_hs", -401));
    }

    /**
     * Marks the start of ad source init. It carries only the source type.
     */
    public AdInitEvent(int i) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "adSourceStart");
        this.params.putInt("adSourceType", i);
    }

    /**
     * Builds a preloadHs event from a result code, its duration and a message.
     */
    public AdInitEvent(int i, long j, String str) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "preloadHs");
        this.params.putLong("consume", j);
        this.params.putInt("result", i);
        this.params.putString("message", str);
    }
}
