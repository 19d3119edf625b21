/*
 * Stores the application, the unit ids and the ad source in shared SDK state, then marks the SDK
 * initialised. It then runs every request that GameAdDispatcher.whenReady queued before init. It
 * also tracks the game engine and an init event carrying the elapsed time and a first-launch flag.
 * Calling init again overwrites the stored settings; only the lifecycle registration is limited to
 * the first call.
 */
package com.transsion.gamead;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.transsion.core.CoreUtil;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.ActivityMonitor;
import com.transsion.gamead.proguard.AdInitEvent;
import com.transsion.gamead.proguard.GameAdConstants;
import com.transsion.gamead.proguard.GameEngineDetector;
import com.transsion.gamead.proguard.GameInfoParams;
import com.transsion.gamead.proguard.GadLog;
import com.transsion.gamead.proguard.SdkHolder;
import com.transsion.gamecore.util.EncryptSP;

/**
 * The SDK's start: the game calls init once, with its ad source and unit ids.
 */
public final class AdInitializer {
    /**
     * Volatile because whenReady reads it from whichever thread asks for an ad.
     */
    static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, int adSource, String openAdUnitId, String bannerUnitId,
                            String interstitialUnitId, String nativeUnitId, String rewardUnitId,
                            String rewardInterstitialUnitId) {
        long start = SystemClock.elapsedRealtime();
        Application application = (Application) context.getApplicationContext();
        // CoreUtil gets the application first, since the default-ad database and AdManager.isDebug
        // read the context through it.
        CoreUtil.init(application);
        SdkHolder sdk = SdkHolder.INSTANCE;
        sdk.application = application;
        sdk.adEnabled = true;
        sdk.logEnabled = true;
        sdk.openAdUnitId = openAdUnitId;
        sdk.bannerUnitId = bannerUnitId;
        sdk.interstitialUnitId = interstitialUnitId;
        sdk.nativeUnitId = nativeUnitId;
        sdk.rewardUnitId = rewardUnitId;
        sdk.rewardInterstitialUnitId = rewardInterstitialUnitId;
        AdConfigHelper.adSource = adSource;
        AdConfigHelper.adSwitch = true;
        AdConfigHelper.interstitialPreload = true;
        GameAdConstants.packageName = application.getPackageName();
        // A missing version only logs a warning, and versionName keeps its previous value.
        try {
            GameAdConstants.versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            GadLog.warn("GAD_Init", "Can not read the app version.");
        }
        // Lifecycle callbacks are registered only on the first init, so repeated calls do not
        // register twice.
        if (!initialized) {
            ActivityMonitor.registerLifecycle();
        }
        GameAnalytics.tracker(new GameInfoParams(GameEngineDetector.detectEngine()).params);
        // Set before runPending, so any queued callback that calls whenReady or checkRequest runs
        // at once instead of being queued again.
        initialized = true;
        // firstLaunch is 1 when the stored init_time is 0 or absent, and 0 otherwise.
        int firstLaunch = EncryptSP.getInt("init_time", 0) == 0 ? 1 : 0;
        GameAnalytics.tracker(new AdInitEvent(SystemClock.elapsedRealtime() - start, firstLaunch, true, 0L).params);
        GadLog.info("GAD_Init", "Sdk init completed, ad source = " + adSource);
        GameAdDispatcher.runPending();
    }
}
