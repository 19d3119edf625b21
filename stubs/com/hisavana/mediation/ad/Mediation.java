// Stand-in for the hs mediation API: not in the API; the load and show that the ad classes share.
package com.hisavana.mediation.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.common.interfacz.TAdditionalListener;

class Mediation {

    private final Context context;
    private final String unitId;
    private final AdditionalInfo info = new AdditionalInfo(0);
    TAdditionalListener listener = new TAdditionalListener() { };
    boolean loaded;
    private boolean destroyed;

    Mediation(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setRequestBody(TAdRequestBody body) {
        listener = body.getAdditionalListener();
    }

    /** Later: onTrigger, then a failure for an empty unit id (1) or no active network (2), else a success. */
    void load(Runnable afterSuccess) {
        loaded = false;
        post(() -> {
            listener.onTrigger(info);
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (unitId == null || unitId.isEmpty()) {
                listener.onLoadFailure(new TAdErrorCode(1, "The unit id is empty."), info);
            } else if (network == null || !network.isConnected()) {
                listener.onLoadFailure(new TAdErrorCode(2, "No active network."), info);
            } else {
                loaded = true;
                listener.onLoadSuccess(info);
                afterSuccess.run();
            }
        });
    }

    /** Uses up the ad: later onTriggerShow, onShow, onShowed and the format's end; without an ad, onShowError (3). */
    void show(Runnable end) {
        boolean had = loaded;
        loaded = false;
        post(() -> {
            if (!had) {
                listener.onShowError(new TAdErrorCode(3, "No ad to show."), info);
                return;
            }
            listener.onTriggerShow(info);
            listener.onShow(new TAdNativeInfo(), info);
            listener.onShowed(info);
            end.run();
        });
    }

    public void loadAd() {
        load(() -> { });
    }

    public boolean hasAd() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
        destroyed = true;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                r.run();
            }
        });
    }
}
