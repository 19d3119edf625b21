/*
 * Deeplink analytics parameters. The extra data is merged last, so its keys override target,
 * version_type and action.
 */
package com.transsion.gamead.proguard;

import android.os.Bundle;

public final class DeeplinkParams extends BaseAnalyticsParams {

    /**
     * 构建Deeplink的数据
     *
     * @param data 附加的数据，可为空
     */
    public DeeplinkParams(Bundle data) {
        params.putString("target", "gamead");
        params.putInt("version_type", 1);
        params.putString("action", "deeplink");
        if (data != null) {
            params.putAll(data);
        }
    }
}
