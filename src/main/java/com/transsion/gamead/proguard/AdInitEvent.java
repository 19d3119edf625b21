/*
 * Builds analytics parameter sets for the ad SDK's initialisation stages. Each constructor fills
 * the params for one action: adSourceInit, initComplete, adSourceStart or preloadHs. Every variant
 * tags target gamead and version_type 1.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamecore.util.EncryptSP;

public final class AdInitEvent extends BaseAnalyticsParams {
    public AdInitEvent(long consume, int adSourceType, int initTimes, int result) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "adSourceInit");
        this.params.putLong("consume", consume);
        this.params.putInt("initTimes", initTimes);
        this.params.putInt("adSourceType", adSourceType);
        this.params.putInt("result", result);
    }

    /**
     * The initComplete event also counts completions across launches in EncryptSP and splits the
     * total time into ad-source and SDK parts.
     */
    public AdInitEvent(long consume, int firstLaunch, boolean initResult, long adSourceConsume) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "initComplete");
        this.params.putInt("firstLaunch", firstLaunch);
        this.params.putLong("consume", consume);
        // The stored counter is read, incremented and written back each time this is constructed,
        // so building the event twice counts two completions; a stored 4 gives initCompleteTime 5.
        int initCompleteTime = EncryptSP.getInt("init_time", 0) + 1;
        EncryptSP.putInt("init_time", initCompleteTime);
        this.params.putInt("initCompleteTime", initCompleteTime);
        this.params.putLong("adSourceConsumeTime", adSourceConsume);
        // sdkConsumeTime is the remainder: consume 900 with adSourceConsume 600 gives 300.
        this.params.putLong("sdkConsumeTime", consume - adSourceConsume);
        int adSource = AdConfigHelper.getAdSource();
        // When getAdSource returns 3, initResult is reported as true whatever was passed in.
        if (adSource == 3) {
            this.params.putBoolean("initResult", true);
        } else {
            this.params.putBoolean("initResult", initResult);
        }
        this.params.putInt("adSourceType", adSource);
        // -401 is reported when no preload_hs value has been stored.
        this.params.putInt("preloadHsState", EncryptSP.getInt("preload_hs", -401));
    }

    public AdInitEvent(int adSourceType) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "adSourceStart");
        this.params.putInt("adSourceType", adSourceType);
    }

    public AdInitEvent(int result, long consume, String message) {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
        this.params.putString("action", "preloadHs");
        this.params.putLong("consume", consume);
        this.params.putInt("result", result);
        this.params.putString("message", message);
    }
}
