/*
 * Robolectric tests of AdHelper.loadBanner record each AdListener callback in calls and check the
 * events TestSdk tracks. events() reaches the banner's BannerAdditionalListener by reflection: the
 * returned view's first child, its field "m", then that object's field "listener". Tests cover
 * load, show, click and close, a banner requested before the SDK starts, and a failed load
 * followed by a retry.
 */
package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdNativeInfo;
import com.transsion.gamead.proguard.BannerAdditionalListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final List<String> calls = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            calls.add("onAdLoaded");
        }

        @Override
        public void onAdImpression() {
            calls.add("onAdImpression");
        }

        @Override
        public void onAdOpened() {
            calls.add("onAdOpened");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            calls.add("onAdFailedToLoad " + error.getCode());
        }
    };

    /**
     * Needs the banner to be a ViewGroup whose first child carries the field m; it breaks if that
     * layout changes.
     */
    private static BannerAdditionalListener events(View banner) {
        View hsBanner = ((ViewGroup) banner).getChildAt(0);
        return ReflectionHelpers.getField(ReflectionHelpers.getField(hsBanner, "m"), "listener");
    }

    @Test // the banner loads, shows in the game's layout, reports its click and a close removes it
    public void bannerLoadsShowsAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestSdk.start(1);
        View banner = AdHelper.loadBanner(activity, listener);
        activity.setContentView(banner);
        // The banner is attached before the load runs, so one idle tick yields both onAdLoaded and
        // onAdImpression.
        TestSdk.idle(1);
        // A click sent straight into the listener surfaces as onAdOpened.
        events(banner).onClick(new TAdNativeInfo(), new AdditionalInfo(0));
        assertEquals(List.of("onAdLoaded", "onAdImpression", "onAdOpened"), calls);
        assertTrue(TestSdk.tracked("target=banner", "action=load", "result=1"));
        assertTrue(TestSdk.tracked("target=banner", "action=show", "adSourceId=0", "result=1"));
        assertTrue(TestSdk.tracked("target=banner", "action=click"));
        BannerAdditionalListener events = events(banner);
        // onClosed detaches bannerView from the layout it was shown in.
        events.onClosed(1);
        assertNull(events.owner.bannerView.getParent());
    }

    @Test // a banner asked for before init loads and shows once init completes
    public void bannerAskedBeforeInitLoadsAfterIt() {
        // Resets the SDK so the banner is requested while uninitialised; no callback may arrive
        // until start.
        TestSdk.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(AdHelper.loadBanner(activity, listener));
        TestSdk.idle(1);
        assertTrue(calls.isEmpty());
        TestSdk.start(1);
        TestSdk.idle(1);
        assertEquals(List.of("onAdLoaded", "onAdImpression"), calls);
    }

    @Test // a failed load is counted and tracked; no later event carries its code or message
    public void failedBannerLoadIsCountedAndTracked() {
        TestSdk.start(1);
        TestSdk.network(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View banner = AdHelper.loadBanner(activity, listener);
        TestSdk.idle(1);
        assertEquals(List.of("onAdFailedToLoad 2"), calls);
        // The failed load raised the owner's error count to 1.
        assertEquals(1, events(banner).owner.errorCount);
        assertTrue(TestSdk.tracked("target=banner", "action=load", "result=0", "code=2", "msg=No active network."));
        int failed = TestSdk.events().size();
        TestSdk.network(true);
        // Retries on the same owner once the network is back; loadAd is given null here.
        events(banner).owner.loadAd(null);
        activity.setContentView(banner);
        TestSdk.idle(1);
        // Only the events tracked after the failed load are kept.
        List<String> later = TestSdk.events().subList(failed, TestSdk.events().size());
        assertEquals(5, later.size());
        // The first later event is onCallLoad with no result. None of the five may carry the
        // earlier failure's code or message.
        assertTrue(later.get(0), later.get(0).contains("action=onCallLoad") && !later.get(0).contains("result="));
        for (String event : later) {
            assertFalse(event, event.contains("code=") || event.contains("msg="));
        }
    }
}
