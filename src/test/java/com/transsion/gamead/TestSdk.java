package com.transsion.gamead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.transsion.gamead.proguard.AdRegistry;
import com.transsion.gamead.proguard.AdServiceFactory;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.OpenAdManager;
import com.transsion.gamead.view.NoNetDialog;
import com.transsion.gamecore.GameCoreInitializer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SDK afresh for a test and records what a game and the analytics hear.
 */
public final class TestSdk {
    private TestSdk() {
    }

    /** Clears what the SDK keeps across tests in one process. */
    public static void reset() {
        AdInitializer.initialized = false;
        GameAdDispatcher.instance = null;
        GameAdDispatcher.adState = 0;
        OpenAdManager.instance = null;
        AdServiceFactory.instance = null;
        AdRegistry.instance = new AdRegistry();
        ConfigHolder.INSTANCE.enabled = true;
        NoNetDialog.showing = false;
        NoNetDialog.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // A device gives every app a native library folder; Robolectric leaves it unset.
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        GameCoreInitializer.get().appKey = "test-key";
    }

    /** Resets, then starts the SDK on the given ad source with a unit id for every format. */
    public static Application start(int adSource) {
        reset();
        Application app = RuntimeEnvironment.getApplication();
        AdInitializer.init(app, adSource, "open", "banner", "interstitial", "native", "reward", "rewardInterstitial");
        return app;
    }

    /** Runs what is due on the main looper, then the given seconds of delayed work. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** The analytics events so far, each as "{key=value, ...}". */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** True when some event holds all the given "key=value" parts. */
    public static boolean tracked(String... parts) {
        for (String event : events()) {
            boolean all = true;
            for (String part : parts) {
                all &= event.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Every listener of the SDK at once; each callback is recorded with its code, if any. */
    public static final class Heard implements GameAdLoadListener, GameAdRewardShowListener,
            OnOpenAppLoadListener, OnOpenAppShowListener {
        public final List<String> calls = new ArrayList<>();
        /** Runs inside onAdLoaded, e.g. a show. */
        public Runnable onLoaded;
        /** Runs inside onClose, e.g. a load. */
        public Runnable onClosed;

        @Override
        public void onAdLoaded() {
            calls.add("onAdLoaded");
            if (onLoaded != null) {
                onLoaded.run();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode, String errorMsg) {
            calls.add("onAdFailedToLoad " + errorCode);
        }

        @Override
        public void onShow() {
            calls.add("onShow");
        }

        @Override
        public void onClick() {
            calls.add("onClick");
        }

        @Override
        public void onClose() {
            calls.add("onClose");
            if (onClosed != null) {
                onClosed.run();
            }
        }

        @Override
        public void onAdImpression() {
            calls.add("onAdImpression");
        }

        @Override
        public void onShowFailed(int errorCode, String errorMsg) {
            calls.add("onShowFailed " + errorCode);
        }

        @Override
        public void onUserEarnedReward(GameRewardItem rewardItem) {
            calls.add(rewardItem == GameRewardItem.DEFAULT_REWARD ? "onUserEarnedReward" : "other reward");
        }

        @Override
        public void onAdError(int errorCode, String errorMsg) {
            calls.add("onAdError " + errorCode);
        }

        @Override
        public void onAdShowed() {
            calls.add("onAdShowed");
        }

        @Override
        public void onAdDismissed() {
            calls.add("onAdDismissed");
        }

        @Override
        public void onAdClicked() {
            calls.add("onAdClicked");
        }
    }
}
