/*
 * Builds source_request analytics params under target gamead; setSourceRequest fills in the action
 * and result and returns this for chaining.
 */
package com.transsion.gamead.proguard;

import android.text.TextUtils;

public final class SourceRequestEvent extends BaseAnalyticsParams {
    public SourceRequestEvent() {
        this.params.putString("target", "gamead");
        this.params.putInt("version_type", 1);
    }

    public final SourceRequestEvent setSourceRequest(String result, String source) {
        this.params.putString("action", "source_request");
        this.params.putString("result", result);
        // An empty or null source is left out of the params.
        if (!TextUtils.isEmpty(source)) {
            this.params.putString("source", source);
        }
        return this;
    }
}
