/*
 * Wraps one AdMob app-open ad. load() requests it through AppOpenAd.load with an
 * AdMobOpenAdLoadCallback, show() attaches an AdMobOpenAdCallback and displays it, and destroy()
 * drops it. The held ad, its load time and the shown ad's response and source ids are public
 * fields shared with those callbacks. isReady() only tests that an ad is held, while load() and
 * show() also apply the four-hour age limit. Errors and outcomes go to OpenAdManager, to
 * OpenAdBase's static notifiers and to GameAnalytics.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.impl.OpenAdBase;

import java.util.Date;

public final class AdMobOpenAd extends OpenAdBase {

    private static final String TAG = "GAD_Open";

    /**
     * This is cleared on destroy and when a shown ad is dismissed or fails to show, and a non-null
     * value is the whole test in isReady().
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds compared against new Date().getTime(), so with loadTime 0 any held ad
     * counts as long expired.
     */
    public long loadTime = 0;

    /**
     * Both ids are filled in when the ad is shown and sent with the show event; adSourceId keeps
     * its last value, "-1" at first, when no adapter info exists.
     */
    public String responseId = "";
    public String adSourceId = "-1";

    public AdMobOpenAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public boolean isReady() {
        return appOpenAd != null;
    }

    @Override
    public void load(int source) {
        // A second request while one is in flight is refused with code -50 rather than queued.
        if (loading) {
            GadLog.debug(TAG,"The open ad is loading,please wait for result by admob .");
            OpenAdManager.getInstance().dispatchError(-50, "Ad is loading.");
            GameAnalytics.tracker(analyticsParams.error(-50).params);
            return;
        }

        // a loaded open ad stays usable for four hours
        if (appOpenAd != null && (new Date().getTime() - loadTime) < 14400000L) {
            // For example, an ad loaded 3 h ago gives 10,800,000 < 14,400,000, so no request is
            // made and listeners hear it is loaded; at 4 h or more a fresh load is made.
            GadLog.debug(TAG,"There is an unused ad or one open ad is already loading by admob.");
            GameAnalytics.tracker(analyticsParams.alreadyLoaded().params);
            OpenAdBase.notifyLoaded();
            return;
        }

        // Without a context no request can be made, and destroy() drops any held ad before
        // returning.
        if (context == null) {
            GameAnalytics.tracker(analyticsParams.error(-30).params);
            OpenAdManager.getInstance().dispatchError(-30,
                    "Can not get context,maybe open app ad is on destroy by admob.");
            GadLog.error(TAG,"Can not get context,maybe open app ad is on destroy by admob.");
            destroy();
            return;
        }

        // This is set before the asynchronous request, so a repeated load() takes the -50 branch
        // until the flag is cleared.
        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        GameAnalytics.tracker(analyticsParams.load(source).params);
        GadLog.debug(TAG,"Call load open ad by admob, the ad unit = "+adUnitId);
        AppOpenAd.load(context, adUnitId, request, new AdMobOpenAdLoadCallback(this,source));
    }

    @Override
    public void show(Activity activity) {
        if (appOpenAd == null) {
            GadLog.debug(TAG,"You should call load function first by admob.");
            OpenAdBase.dispatchShowFailed(-110, "You should call load function first.");
            GameAnalytics.tracker(analyticsParams.showError(-110).params);
            return;
        }
        // A held ad aged 4 h or more is refused with -100 and not cleared, so the next load()
        // passes its age check and requests a replacement.
        if (appOpenAd == null || (new Date().getTime() - loadTime) >= 14400000L) {
            GadLog.debug(TAG,"The app open ad is not ready yet.");
            OpenAdBase.dispatchShowFailed(-100, "The app open ad is not ready yet.");
            GameAnalytics.tracker(analyticsParams.showError(-100).params);
            return;
        }

        GadLog.debug(TAG,"Will show ad.");
        // The callback is attached right before show, so dismissal, failure, impression and click
        // reach this object's analytics and OpenAdManager's listener.
        appOpenAd.setFullScreenContentCallback(new AdMobOpenAdCallback(this));
        appOpenAd.show(activity);
        GameAnalytics.tracker(analyticsParams.show().params);
    }

    @Override
    public void destroy() {
        appOpenAd = null;
        // The cancel event is recorded only if a load was in flight.
        if (loading){
            GadLog.debug(TAG,"Cancel loading open ad by admob.");
            GameAnalytics.tracker(analyticsParams.cancel().params);
        }
        GadLog.debug(TAG,"On open app ad was destroy by admob.");
        super.destroy();
    }
}
