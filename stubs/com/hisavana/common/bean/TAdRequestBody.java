// Stand-in for the hs mediation API: what a request carries: the listener of its events.
package com.hisavana.common.bean;

import com.hisavana.common.interfacz.TAdditionalListener;

public final class TAdRequestBody {

    private final TAdditionalListener additionalListener;

    private TAdRequestBody(TAdditionalListener listener) {
        additionalListener = listener;
    }

    public TAdditionalListener getAdditionalListener() {
        return additionalListener;
    }

    public static final class AdRequestBodyBuild {
        private TAdditionalListener listener;

        public AdRequestBodyBuild setAdditionalListener(TAdditionalListener listener) {
            this.listener = listener;
            return this;
        }

        public TAdRequestBody build() {
            return new TAdRequestBody(listener);
        }
    }
}
