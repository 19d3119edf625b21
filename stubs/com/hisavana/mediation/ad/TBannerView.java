// Stand-in for the hs mediation API: a banner; once loaded and in a window it shows its ad (onTriggerShow, onShow, onShowed).
package com.hisavana.mediation.ad;

import android.content.Context;
import android.widget.FrameLayout;

import com.hisavana.common.bean.TAdRequestBody;

public final class TBannerView extends FrameLayout {

    private final Mediation m;

    public TBannerView(Context context, String unitId) {
        super(context);
        m = new Mediation(context, unitId);
    }

    public void setRequestBody(TAdRequestBody body) {
        m.setRequestBody(body);
    }

    public void loadAd() {
        m.load(this::showIfVisible);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfVisible();
    }

    private void showIfVisible() {
        if (m.loaded && isAttachedToWindow()) {
            m.show(() -> { });
        }
    }

    public void destroy() {
        m.destroy();
    }
}
