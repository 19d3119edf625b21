/*
 * Public entry points for loading and showing each ad format. Most calls go through
 * GameAdDispatcher.whenReady, so a call made before init is held and then run once init completes.
 * The app-open calls skip that queue and check readiness through OpenAdManager.checkCanShow.
 * Interstitial and native requests are vetted by GameAdDispatcher.checkRequest, which tells the
 * listener why a request was refused. A format the current source does not provide fails with -5
 * and NOT_SUPPORTED.
 */
package com.transsion.gamead;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.impl.InterstitialAdBase;
import com.transsion.gamead.impl.OpenAdBase;
import com.transsion.gamead.proguard.AdRegistry;
import com.transsion.gamead.proguard.AdService;
import com.transsion.gamead.proguard.AdServiceFactory;
import com.transsion.gamead.proguard.BannerAdHost;
import com.transsion.gamead.proguard.CoreNetworkReceiver;
import com.transsion.gamead.proguard.GadLog;
import com.transsion.gamead.proguard.LoadListenerWrapper;
import com.transsion.gamead.proguard.NativeShowTask;
import com.transsion.gamead.proguard.OpenAdManager;
import com.transsion.gamead.proguard.RewardAdShower;
import com.transsion.gamead.proguard.RewardInterstitialLoader;
import com.transsion.gamead.proguard.RewardInterstitialShower;
import com.transsion.gamead.proguard.RewardLoadTask;
import com.transsion.gamead.proguard.SdkHolder;

/**
 * The game's calls: a load and a show for each ad format.
 */
public final class AdHelper {
    /**
     * Message paired with code -5 whenever the current source has no implementation of the
     * requested format.
     */
    private static final String NOT_SUPPORTED = "This ad is not support in this source.";

    public static void loadInterstitial(Context context, GameAdLoadListener listener) {
        // Stored before the request is queued, so the dispatcher holds the game's own listener
        // even while init is still pending.
        GameAdDispatcher.getInstance().interstitialListener = listener;
        // The ad gets the wrapper, not the game's listener, and the refusals below are also
        // reported through the wrapper.
        GameAdLoadListener wrapper = new LoadListenerWrapper(listener);
        GameAdDispatcher.whenReady(dispatcher -> {
            GadLog.debug("GAD_Interstitial", "User request to load interstitial.");
            if (!GameAdDispatcher.checkRequest(context, null, wrapper, 1, 1)) {
                return;
            }
            InterstitialAdBase ad = AdRegistry.instance.getInterstitial();
            if (ad == null) {
                wrapper.onAdFailedToLoad(-5, NOT_SUPPORTED);
            } else if (ad.loading) {
                wrapper.onAdFailedToLoad(-50, "Ad is loading.");
                GameAnalytics.tracker(ad.adEvent.error(-50).params);
            } else if (ad.isReady()) {
                GameAnalytics.tracker(ad.adEvent.alreadyLoaded().params);
                wrapper.onAdLoaded();
            } else {
                // A user request starts a clean retry cycle.
                ad.handler.removeCallbacksAndMessages(null);
                ad.retryCount = 0;
                ad.failCount = 0;
                ad.retrying = false;
                // The context and listener are set before load(), so the result of this load
                // reaches this request's wrapper.
                ad.context = context;
                ad.setLoadListener(wrapper);
                ad.loadType = 0;
                ad.load();
            }
        });
    }

    public static void showInterstitial(Activity activity, GameAdShowListener listener) {
        GameAdDispatcher.whenReady(dispatcher -> {
            GadLog.debug("GAD_Interstitial", "User request to show interstitial.");
            if (!GameAdDispatcher.checkRequest(activity, listener, null, 1, 2)) {
                return;
            }
            InterstitialAdBase ad = AdRegistry.instance.getInterstitial();
            // Each refusal branch sets code and msg and falls through to the shared tracking and
            // callback at the end; only a successful show returns early.
            int code;
            String msg;
            if (ad == null) {
                code = -5;
                msg = NOT_SUPPORTED;
            } else if (activity == null || activity.isFinishing()) {
                code = -30;
                msg = "Param must be not null.";
            } else if (!ad.isReady()) {
                code = -90;
                msg = "Interstitial ad is not ready, you should call load first or wait to loaded.";
            } else {
                ad.show(activity, listener);
                return;
            }
            // Tracking needs the ad's event object, so a -5 refusal reaches only the listener.
            if (ad != null) {
                GameAnalytics.tracker(ad.adEvent.showError(code).params);
            }
            if (listener != null) {
                listener.onShowFailed(code, msg);
            }
        });
    }

    public static void loadReward(Context context, GameAdLoadListener listener) {
        GameAdDispatcher.whenReady(new RewardLoadTask(context, listener));
    }

    public static void showReward(Activity activity, GameAdRewardShowListener listener) {
        GameAdDispatcher.whenReady(new RewardAdShower(activity, listener));
    }

    public static void loadRewardInterstitial(Context context, GameAdLoadListener listener) {
        GameAdDispatcher.whenReady(new RewardInterstitialLoader(context, listener));
    }

    public static void showRewardInterstitial(Activity activity, GameAdRewardShowListener listener) {
        GameAdDispatcher.whenReady(new RewardInterstitialShower(activity, listener));
    }

    public static void loadNative(GameAdLoadListener listener) {
        GameAdDispatcher.whenReady(dispatcher -> {
            GadLog.debug("GAD_Native", "User request to load native ad.");
            // Native loads are checked against the application that init stored, because the game
            // passes no context here.
            if (!GameAdDispatcher.checkRequest(SdkHolder.INSTANCE.application, null, listener, 3, 1)) {
                return;
            }
            AdService service = AdServiceFactory.getAdService();
            if (service == null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(-5, NOT_SUPPORTED);
                }
                return;
            }
            // The listener is set on the service before load(), so the result of this load reaches
            // it.
            service.setLoadListener(listener);
            service.load();
        });
    }

    public static void showNative(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener) {
        GameAdDispatcher.whenReady(new NativeShowTask(view, binder, listener));
    }

    public static void loadAppOpen(Context context, OnOpenAppLoadListener listener) {
        OpenAdManager manager = OpenAdManager.getInstance();
        // Stored before checkCanShow, so the manager holds the latest listener even when this
        // request is refused.
        manager.loadListener = listener;
        if (!manager.checkCanShow(context, listener, 1)) {
            return;
        }
        OpenAdBase ad = manager.impl;
        // The application context is kept because the receiver registered below stays on it.
        ad.context = context.getApplicationContext();
        // The connectivity receiver is registered only once per ad object; later loads reuse it.
        if (ad.networkReceiver == null) {
            ad.networkReceiver = new CoreNetworkReceiver(ad);
            ad.context.registerReceiver(ad.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // While a load is under way its retry state is left alone, and load is called again with
        // the current loadType.
        if (!ad.loading) {
            // A user request starts a clean retry cycle.
            ad.handler.removeCallbacksAndMessages(null);
            ad.retryCount = 0;
            ad.retrying = false;
            ad.loadType = 0;
        }
        ad.load(ad.loadType);
    }

    public static void showAppOpen(Activity activity, OnOpenAppShowListener listener) {
        OpenAdManager manager = OpenAdManager.getInstance();
        // The show listener is stored whether or not the check below passes.
        manager.showListener = listener;
        if (manager.checkCanShow(activity, listener, 2)) {
            manager.impl.show(activity);
        }
    }

    /**
     * Returns the view that the game adds to its layout; the banner loads into it once init completes.
     */
    public static View loadBanner(Context context, AdListener listener) {
        // Created synchronously so the game can add it to its layout before init; the banner fills
        // it later.
        GameNativeAdView view = new GameNativeAdView(context);
        GameAdDispatcher.whenReady(dispatcher -> {
            // Each call builds a new BannerAdHost, so every loadBanner call yields a separate
            // banner.
            BannerAdHost banner = new BannerAdHost(context, listener);
            banner.loadAd(null);
            banner.show(view, null, null);
        });
        return view;
    }
}
