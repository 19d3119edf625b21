package com.transsion.gamead;

import android.content.Context;
import android.os.Looper;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.AdReadyCallback;
import com.transsion.gamead.proguard.GadLog;
import com.transsion.gamead.proguard.SdkHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the requests made before init and checks every format's load and show request.
 */
public final class GameAdDispatcher {
    private static final String TAG = "GAD_Dispatcher";
    private static final List<AdReadyCallback> pending = new ArrayList<>();

    public static GameAdDispatcher instance;
    /** 0 nothing yet, 1 the interstitial loaded, 2 its load failed. */
    public static int adState;

    /** The game's interstitial listener, kept for the loads that follow a close. */
    public GameAdLoadListener interstitialListener;

    public static synchronized GameAdDispatcher getInstance() {
        if (instance == null) {
            instance = new GameAdDispatcher();
        }
        return instance;
    }

    public static boolean isNativeEnabled() {
        return SdkHolder.INSTANCE.adEnabled && AdConfigHelper.getAdSwitch();
    }

    /**
     * Runs the callback now when the SDK is initialised, else once init completes.
     */
    public static void whenReady(AdReadyCallback callback) {
        synchronized (pending) {
            if (!AdInitializer.isInitialized()) {
                pending.add(callback);
                return;
            }
        }
        callback.onReady(getInstance());
    }

    static void runPending() {
        List<AdReadyCallback> ready;
        synchronized (pending) {
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (AdReadyCallback callback : ready) {
            callback.onReady(getInstance());
        }
    }

    /**
     * action 1 is a load and 2 a show; a refusal is told to the listener of that action.
     */
    public static boolean checkRequest(Context context, GameAdShowListener showListener,
                                       GameAdLoadListener loadListener, int adType, int action) {
        int code;
        String msg;
        if (!AdInitializer.isInitialized()) {
            code = -10;
            msg = "Wait to sdk init completed.";
        } else if (!SdkHolder.INSTANCE.adEnabled || !AdConfigHelper.getAdSwitch()) {
            code = -40;
            msg = "Ad switch was closed.";
        } else if (Looper.getMainLooper() != Looper.myLooper()) {
            code = -20;
            msg = "Must be called on the main UI thread!";
        } else {
            return true;
        }
        GadLog.error(TAG, "Request of ad type " + adType + " refused: " + msg);
        if (action == 1 && loadListener != null) {
            loadListener.onAdFailedToLoad(code, msg);
        } else if (action == 2 && showListener != null) {
            showListener.onShowFailed(code, msg);
        }
        return false;
    }

    public void onLoadSuccess(Context context, GameAdLoadListener listener) {
        adState = 1;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
