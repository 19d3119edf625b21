/*
 * Builds a screen with a native ad container holding one titled TextView, starts the SDK with the
 * source read from the "source" system property, then asks for every ad format once. Each load
 * listener shows its own format the first time it hears onAdLoaded. Every callback is printed
 * through print as the format, the callback name and any details. The banner view comes back from
 * loadBanner at once and is added to the layout. The app-open ad is shown from its first
 * onAdLoaded. Init runs before any load, so the AdHelper calls that wait for init run at once.
 */
package com.transsion.gamead.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdInitializer;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;
import com.transsion.gamead.GameRewardItem;
import com.transsion.gamead.OnOpenAppLoadListener;
import com.transsion.gamead.OnOpenAppShowListener;
import com.transsion.gamecore.GameCoreInitializer;

/**
 * A game that starts the SDK with the ad source in the system property "source" (1 by default),
 * then loads and shows every format once, printing each callback it hears.
 */
public class ExampleGame extends Activity {
    /**
     * Id given to the title TextView; the binder passed to showNative names the same id, so the
     * native ad's title lands in that view.
     */
    private static final int TITLE_ID = 1;

    private GameNativeAdView nativeView;

    /**
     * Joins the format, the callback and each detail with single spaces. For example,
     * print("banner", "onAdFailedToLoad", 3, "x") prints "banner onAdFailedToLoad 3 x".
     */
    static void print(String format, String callback, Object... detail) {
        StringBuilder line = new StringBuilder(format).append(' ').append(callback);
        for (Object part : detail) {
            line.append(' ').append(part);
        }
        System.out.println(line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Kept in a field because the native load listener's show lambda runs later and needs this
        // container.
        nativeView = new GameNativeAdView(this);
        TextView title = new TextView(this);
        title.setId(TITLE_ID);
        nativeView.addView(title);
        layout.addView(nativeView);
        setContentView(layout);

        GameCoreInitializer.get().appKey = "example-app-key";
        // A missing property falls back to 1; a value that is not a number throws
        // NumberFormatException out of onCreate.
        int source = Integer.parseInt(System.getProperty("source", "1"));
        print("sdk", "init", "source=" + source);
        // Init must come before the loads below, because AdHelper calls that go through whenReady
        // are held until init has run.
        AdInitializer.init(this, source, "open-unit", "banner-unit", "interstitial-unit",
                "native-unit", "reward-unit", "reward-interstitial-unit");

        // Each Load gets a lambda that shows the same format, so a format is shown only after its
        // first successful load.
        AdHelper.loadReward(this, new Load("reward", () -> AdHelper.showReward(this, new Show("reward"))));
        AdHelper.loadRewardInterstitial(this, new Load("rewardInterstitial",
                () -> AdHelper.showRewardInterstitial(this, new Show("rewardInterstitial"))));
        AdHelper.loadInterstitial(this, new Load("interstitial",
                () -> AdHelper.showInterstitial(this, new Show("interstitial"))));
        // loadNative takes no context; showNative fills nativeView's TextView whose id TITLE_ID
        // matches the binder.
        AdHelper.loadNative(new Load("native",
                () -> AdHelper.showNative(nativeView, new GameNativeAdViewBinder(TITLE_ID), new Show("native"))));
        // loadBanner returns its view at once and the banner loads into it later, so adding it
        // here places it below the native container.
        layout.addView(AdHelper.loadBanner(this, new AdListener() {
            @Override
            public void onAdLoaded() {
                print("banner", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                print("banner", "onAdFailedToLoad", error.getCode(), error.getMessage());
            }

            @Override
            public void onAdImpression() {
                print("banner", "onAdImpression");
            }
        }));
        AdHelper.loadAppOpen(this, new OnOpenAppLoadListener() {
            // Keeps the app-open ad from being shown again if onAdLoaded is called more than once.
            private boolean shown;

            @Override
            public void onAdLoaded() {
                print("appOpen", "onAdLoaded");
                if (!shown) {
                    shown = true;
                    AdHelper.showAppOpen(ExampleGame.this, new AppOpenShow());
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                print("appOpen", "onAdError", code, msg);
            }
        });
    }

    /** Prints the load's outcome and shows the ad after its first load. */
    private static final class Load implements GameAdLoadListener {
        private final String format;
        /**
         * Cleared after its first run, so any later onAdLoaded only prints.
         */
        private Runnable show;

        Load(String format, Runnable show) {
            this.format = format;
            this.show = show;
        }

        @Override
        public void onAdLoaded() {
            print(format, "onAdLoaded");
            if (show != null) {
                // The field is cleared before the runnable runs, so a load callback that arrives
                // from inside the show cannot run it a second time.
                Runnable first = show;
                show = null;
                first.run();
            }
        }

        @Override
        public void onAdFailedToLoad(int code, String msg) {
            print(format, "onAdFailedToLoad", code, msg);
        }
    }

    private static final class Show implements GameAdRewardShowListener {
        private final String format;

        Show(String format) {
            this.format = format;
        }

        @Override
        public void onShow() {
            print(format, "onShow");
        }

        @Override
        public void onClick() {
            print(format, "onClick");
        }

        @Override
        public void onClose() {
            print(format, "onClose");
        }

        @Override
        public void onAdImpression() {
            print(format, "onAdImpression");
        }

        @Override
        public void onShowFailed(int code, String msg) {
            print(format, "onShowFailed", code, msg);
        }

        @Override
        public void onUserEarnedReward(GameRewardItem item) {
            print(format, "onUserEarnedReward", item.type, item.amount);
        }
    }

    private static final class AppOpenShow implements OnOpenAppShowListener {
        @Override
        public void onAdShowed() {
            print("appOpen", "onAdShowed");
        }

        @Override
        public void onAdDismissed() {
            print("appOpen", "onAdDismissed");
        }

        @Override
        public void onAdClicked() {
            print("appOpen", "onAdClicked");
        }

        @Override
        public void onAdError(int code, String msg) {
            print("appOpen", "onAdError", code, msg);
        }
    }
}
