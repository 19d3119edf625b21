/*
 * Lazily holds the app-open ad implementation and validates each load or show request before it
 * proceeds. checkCanShow gates on SDK init, the ad switches, the unit id, impl creation, the
 * context and the thread. It reports each failure through an error listener and a GameAnalytics
 * event built by trackResult. The impl is created on first use from the configured ad source and
 * reused afterwards. getInstance creates the singleton lazily without locking.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.AdInitializer;
import com.transsion.gamead.OnOpenAppErrorListener;
import com.transsion.gamead.OnOpenAppLoadListener;
import com.transsion.gamead.OnOpenAppShowListener;
import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.impl.OpenAdBase;

public final class OpenAdManager {
    public static OpenAdManager instance;
    /**
     * Null until checkCanShow creates it; once set it is never replaced here, so a later change of
     * ad source does not switch the implementation.
     */
    public OpenAdBase impl;
    public OnOpenAppLoadListener loadListener;
    public OnOpenAppShowListener showListener;

    /**
     * action selects load (1) or show (2). A code of -1 means no error code, and any other value
     * is logged as that error.
     */
    public static void trackResult(AppOpenParams paramsInfo, int action, int code) {
        // With no error, load sends the base params as userLoad with the outcome keys removed, and
        // show sends the success event; any other action sends nothing.
        if (code == -1) {
            if (action == 1) {
                paramsInfo.params.putString("action", "userLoad");
                paramsInfo.params.remove("result");
                paramsInfo.params.remove("code");
                paramsInfo.params.remove("msg");
                paramsInfo.params.remove("adSourceId");
                paramsInfo.params.remove("hsInfo");
                GameAnalytics.tracker(paramsInfo.params);
            }
            if (action == 2) {
                GameAnalytics.tracker(paramsInfo.successEvent().params);
                return;
            }
            return;
        }
        // With an error, action 1 sends a load error and action 2 a show error; for example,
        // trackResult(p, 2, -20) sends showError(-20).
        if (action == 1) {
            GameAnalytics.tracker(paramsInfo.error(code).params);
        }
        if (action == 2) {
            GameAnalytics.tracker(paramsInfo.showError(code).params);
        }
    }

    public static OpenAdManager getInstance() {
        if (instance == null) {
            instance = new OpenAdManager();
        }
        return instance;
    }

    /**
     * Reports through the stored load listener; nothing happens when none is set.
     */
    public final void dispatchError(int code, String msg) {
        OnOpenAppErrorListener onOpenAppErrorListener = this.loadListener;
        if (onOpenAppErrorListener != null) {
            onOpenAppErrorListener.onAdError(code, msg);
        }
    }

    /**
     * Returns true only when every check passes; the first failure reports its code and returns
     * false. Init and ad-switch failures go to loadListener, and the rest go to the listener
     * passed in.
     */
    public final boolean checkCanShow(Context context, OnOpenAppErrorListener onOpenAppErrorListener, int action) {
        if (!AdInitializer.isInitialized()) {
            GadLog.error("GAD_Open", "Please wait to sdk init.");
            dispatchError(-10, "Wait to sdk init completed.");
            return false;
        }
        AppOpenParams paramsInfo = new AppOpenParams();
        // Each call past the init check first sends the no-error event for its action, and a
        // failure then adds an error event.
        trackResult(paramsInfo, action, -1);
        // Both SdkHolder's adEnabled flag and AdConfigHelper's ad switch must be on; otherwise the
        // code is -40.
        if (!SdkHolder.INSTANCE.adEnabled || !AdConfigHelper.getAdSwitch()) {
            GadLog.error("GAD_Open", "Ad switch was closed.");
            dispatchError(-40, "Ad switch was closed.");
            trackResult(paramsInfo, action, -40);
            return false;
        }
        if (this.impl == null) {
            String unitId = AdConfigAccessor.getOpenAdUnitId();
            // A null or whitespace-only unit id fails with -80.
            if (unitId != null && unitId.trim().length() != 0) {
                int adSource = AdConfigHelper.getAdSource();
                // Ad sources 2, 3 and 1 each pick a different impl; any other value returns false
                // without an error callback or event.
                if (adSource == 2) {
                    this.impl = new AdMobOpenAd(unitId);
                    GadLog.info("GAD_Open", "Create openApp ad impl by admob.");
                } else {
                    if (adSource == 3) {
                        this.impl = new TopOnOpenAd(unitId);
                        GadLog.info("GAD_Open", "Create openApp ad impl by topOn.");
                    } else if (adSource == 1) {
                        this.impl = new OpenAppAd(unitId);
                        GadLog.info("GAD_Open", "Create openApp ad impl by hs.");
                    } else {
                        return false;
                    }
                }
            } else {
                dispatchError(-80, "Ad unit id is not set.");
                GadLog.warn("GAD_Open", "Open ad unit is not set, please check.");
                trackResult(paramsInfo, action, -80);
                return false;
            }
        }
        AppOpenParams paramsInfo2 = new AppOpenParams();
        if (this.impl == null) {
            GadLog.error("GAD_Open", "Can not get openApp impl object.");
            if (onOpenAppErrorListener != null) {
                onOpenAppErrorListener.onAdError(-70, "Can not get openApp impl object.");
            }
            trackResult(paramsInfo2, action, -70);
            return false;
        }
        if (context == null) {
            GadLog.error("GAD_Open", "Param must be not null.");
            if (onOpenAppErrorListener != null) {
                onOpenAppErrorListener.onAdError(-30, "Param must be not null.");
            }
            trackResult(paramsInfo2, action, -30);
            return false;
        }
        // A finishing activity is rejected with code -30, the same code as a null context.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            GadLog.error("GAD_Open", "Activity is finish.");
            if (onOpenAppErrorListener != null) {
                onOpenAppErrorListener.onAdError(-30, "Param must be not null.");
            }
            trackResult(paramsInfo2, action, -30);
            return false;
        }
        // Must run on the main thread; otherwise the code is -20.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            GadLog.error("GAD_Open", "You must call it in main thread.");
            if (onOpenAppErrorListener != null) {
                onOpenAppErrorListener.onAdError(-20, "Must be called on the main UI thread!");
            }
            trackResult(paramsInfo2, action, -20);
            return false;
        }
        return true;
    }
}
