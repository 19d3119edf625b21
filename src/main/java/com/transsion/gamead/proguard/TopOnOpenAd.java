package com.transsion.gamead.proguard;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.impl.OpenAdBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Open ad backed by a TopOn ATSplashAd. loading guards against overlapping requests, and splashAd
 * is null until the first load and again after destroy.
 */
public final class TopOnOpenAd extends OpenAdBase {

    public ATSplashAd splashAd;

    public TopOnOpenAd(String adId) {
        super(adId);
    }

    /**
     * 是否准备好了<br>
     *
     * @return if it was ready to show
     */
    @Override
    public final boolean isReady() {
        return splashAd != null && splashAd.isAdReady();
    }

    /**
     * load the ad
     */
    @Override
    public final void load(final int loadType) {
        // Checked before readiness, so a second call during a load reports -50 instead of
        // releasing anything.
        if (loading) {
            GadLog.debug("GAD_Open", "The open ad is loading,please wait for result by topOn .");
            OpenAdManager.getInstance().dispatchError(-50, "Ad is loading.");
            GameAnalytics.tracker(analyticsParams.error(-50).params);
            return;
        }
        if (isReady()) {
            GadLog.debug("GAD_Open", "There is an unused ad or one is already loading by topOn.");
            // A ready ad is kept and reported as loaded again; nothing new is requested.
            notifyLoaded();
            GameAnalytics.tracker(analyticsParams.alreadyLoaded().params);
            return;
        }
        if (context == null) {
            GameAnalytics.tracker(analyticsParams.error(-30).params);
            // loading is cleared before destroy(), so this path does not also track a cancel
            // event.
            loading = false;
            OpenAdManager.getInstance().dispatchError(-30, "Can not get context,maybe open app ad is on destroy by topOn.");
            GadLog.error("GAD_Open", "Can not get context,maybe open app ad is on destroy by topOn.");
            destroy();
            return;
        }
        loading = true;
        GadLog.debug("GAD_Open", "Create topon open ad, the ad unit = " + adUnitId);
        // loadType goes to the callback, which reports it in the load result. 5000 is passed
        // as the load timeout, and the JSON string is handed to ATSplashAd as is.
        splashAd = new ATSplashAd(context, adUnitId, new OpenAdCallback(this, loadType), 5000, "{" +
                "\"unit_id\":1333299," +
                "\"nw_firm_id\":2," +
                "\"adapter_class\":\"com.anythink.network.admob.AdmobATSplashAdapter\"," +
                "\"content\":\"{\\\"orientation\\\":\\\"1\\\",\\\"unit_id\\\":\\\"ca-app-pub-3940256099942544\\\\\\/1033173712\\\",\\\"app_id\\\":\\\"ca-app-pub-0000000000000000~0000000000\\\"}\"" +
                "}");
        Map<String, Object> map = new HashMap<>();
        // The local extra map is always empty.
        splashAd.setLocalExtra(map);
        GadLog.debug("GAD_Open", "Call load open ad by topOn, the ad unit = " + adUnitId);
        GameAnalytics.tracker(analyticsParams.load(loadType).params);
        splashAd.loadAd();
    }

    @Override
    public final void show(Activity activity) {
        if (splashAd != null) {
            if (splashAd.isAdReady()) {
                FrameLayout container = new FrameLayout(activity);
                // The splash is drawn into a new full-screen container added on top of the
                // activity's content.
                activity.addContentView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                GadLog.debug("GAD_Open", "Call show open ad by TopOn.");
                splashAd.show(activity, container);
                GameAnalytics.tracker(analyticsParams.show().params);
            } else {
                GadLog.debug("GAD_Open", "The app open ad is not ready yet.");
                OpenAdBase.dispatchShowFailed(-100, "The app open ad is not ready yet.");
                GameAnalytics.tracker(analyticsParams.showError(-100).params);
            }
        } else {
            GadLog.debug("GAD_Open", "You should call load function first by topOn.");
            OpenAdBase.dispatchShowFailed(-110, "You should call load function first.");
            GameAnalytics.tracker(analyticsParams.showError(-110).params);
        }
    }

    @Override
    public final void destroy() {
        // The reference is dropped first, so isReady() is false from here on and a later show
        // reports -110.
        splashAd = null;
        if (loading) {
            GadLog.debug("GAD_Open", "Cancel loading open ad by topOn.");
            GameAnalytics.tracker(analyticsParams.cancel().params);
        }
        super.destroy();
        GadLog.debug("GAD_Open", "On open app ad was destroy by topOn.");
    }

}
