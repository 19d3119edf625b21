/*
 * Game info analytics parameters carrying the given platform string and the callBySupport debug
 * flag.
 */
package com.transsion.gamead.proguard;

public final class GameInfoParams extends BaseAnalyticsParams {

    public GameInfoParams(String platform) {
        params.putString("target", "gamead");
        params.putInt("version_type", 1);
        params.putString("action", "gameInfo");
        params.putString("platform", platform);
        params.putBoolean("callBySupport", DebugFlags.callBySupport);
    }
}
