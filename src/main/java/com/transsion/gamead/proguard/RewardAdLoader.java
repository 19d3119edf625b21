/*
 * Loads and shows reward video ads through the TVideoAd mediation SDK for the reward base class.
 * Each loadRewardAd call builds a TVideoAd whose request carries a RewardAdListener bound to this
 * loader. show uses that ad directly, so it must follow a load. Analytics events mark load, error,
 * show and cancel, and the loading flag marks a request in progress.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.gson.Gson;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.mediation.ad.TVideoAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.impl.RewardAdBase;

/**
 * Reward video loader. isRewardReady is true only when a TVideoAd exists and reports that it has an
 * ad.
 */
public final class RewardAdLoader extends RewardAdBase {
    public final Gson gson = new Gson();
    public TVideoAd rewardAd;
    public GameAdLoadListener loadListener;
    public GameAdRewardShowListener showListener;

    @Override
    public boolean isRewardReady() {
        return rewardAd != null && rewardAd.hasAd();
    }

    @Override
    public void loadRewardAd() {
        // loading is set first so that a destroy during the request tracks a cancel.
        loading = true;
        String unitId = AdConfigAccessor.getRewardUnitId();
        // Without a context no ad can be built. Error -30 is tracked and reported, loading is
        // cleared and the loader is released.
        if (context == null) {
            GameAnalytics.tracker(adEvent.error(-30).params);
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(-30, "Can not get context,maybe reward is on destroy by hs.");
            }
            loading = false;
            GadLog.warn("GAD_Reward", "Can not get context,maybe reward is on destroy by hs.");
            release();
            return;
        }
        GadLog.info("GAD_Reward", "Call load reward ad by hs , ad unit id = " + unitId);
        GameAnalytics.tracker(adEvent.load(loadType).params);
        // A new TVideoAd is created on each call, using the application context.
        rewardAd = new TVideoAd(context.getApplicationContext(), unitId);
        TAdRequestBody requestBody = new TAdRequestBody.AdRequestBodyBuild()
                .setAdditionalListener(new RewardAdListener(this))
                .build();
        rewardAd.setRequestBody(requestBody);
        rewardAd.loadAd();
    }

    @Override
    public void setLoadListener(GameAdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void destroy() {
        GadLog.info("GAD_Reward", "On reward destroy by hs.");
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // A cancel event is tracked only when a load was still pending.
        if (loading) {
            GadLog.info("GAD_Reward", "Cancel loading reward by hs.");
            GameAnalytics.tracker(adEvent.cancel().params);
        }
        loading = false;
    }

    @Override
    public void show(Activity activity, GameAdRewardShowListener listener) {
        GadLog.info("GAD_Reward", "Call show reward ad by hs.");
        // The show listener is stored before showing so callbacks raised during show can reach it.
        // rewardAd must be non-null here.
        this.showListener = listener;
        GameAnalytics.tracker(adEvent.show().params);
        rewardAd.show(activity);
    }

    @Override
    public void stopRetry(int errorCode, String message, GameAdLoadListener listener) {
        GadLog.warn("GAD_Reward", "Retry much times! Stop to retry.");
        // The failure goes to the listener passed in, not to the stored loadListener.
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode, message);
        }
    }
}
