/*
 * Robolectric tests of the reward interstitial through AdHelper check the ordered callbacks in
 * TestSdk.Heard and the events TestSdk tracks. Source 2 carries the full load, show, reward and
 * paid path; sources 1 and 3 refuse. ad() casts the registry's ad to RewardInterstitialAdapter so
 * that tests can read its ad, source id and network receiver.
 */
package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenAd;
import com.transsion.gamead.proguard.AdRegistry;
import com.transsion.gamead.proguard.RewardInterstitialAdapter;
import com.transsion.gamead.proguard.SdkHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardInterstitialTest {
    private final TestSdk.Heard heard = new TestSdk.Heard();

    /**
     * Compares a copy of the callbacks so far, then clears them, so each check sees only the calls
     * made since the previous one.
     */
    private void heard(String... expected) {
        assertEquals(Arrays.asList(expected), new ArrayList<>(heard.calls));
        heard.calls.clear();
    }

    private static RewardInterstitialAdapter ad() {
        return (RewardInterstitialAdapter) AdRegistry.instance.getRewardInterstitial();
    }

    // The job on source 2: a show from inside onAdLoaded grants the reward; its paid event carries the show's ids.
    @Test
    public void loadsShowsAndRewardsOnSourceTwo() {
        Application app = TestSdk.start(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the lambda store the ad it is about to show. The ad is captured
        // before the show because afterwards the adapter is no longer ready.
        FullScreenAd[] shown = new FullScreenAd[1];
        // onLoaded runs inside the onAdLoaded callback, so the show starts from within it.
        heard.onLoaded = () -> {
            shown[0] = ad().rewardedAd;
            AdHelper.showRewardInterstitial(activity, heard);
        };
        AdHelper.loadRewardInterstitial(app, heard);
        TestSdk.idle(1);
        heard("onAdLoaded", "onShow", "onAdImpression", "onUserEarnedReward", "onClose");
        assertFalse(ad().isReady());
        // A paid event fired after the close is still tracked with the response id and ad source
        // id of the ad that was shown.
        shown[0].getOnPaidEventListener().onPaidEvent(new AdValue(1, "USD", 1500));
        assertTrue(TestSdk.tracked("action=paid", "value=rewardInterstitial", "valueMicros=1500",
                "responseId=" + shown[0].getResponseInfo().getResponseId(), "adSourceId=" + ad().adSourceId));
    }

    // -50 while loading, -30 for a null or finishing activity, -90 before an ad is ready.
    @Test
    public void refusesWhileLoadingWithoutActivityAndBeforeReady() {
        Application app = TestSdk.start(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.loadRewardInterstitial(app, heard);
        AdHelper.loadRewardInterstitial(app, heard);
        AdHelper.showRewardInterstitial(activity, heard);
        AdHelper.showRewardInterstitial(null, heard);
        activity.finish();
        AdHelper.showRewardInterstitial(activity, heard);
        // All four refusals happen at once, before the first load finishes: the second load gets
        // -50, the show before ready gets -90, and the null and finishing activities each get -30.
        heard("onAdFailedToLoad -50", "onShowFailed -90", "onShowFailed -30", "onShowFailed -30");
        TestSdk.idle(1);
        AdHelper.loadRewardInterstitial(app, heard);
        // The second onAdLoaded comes at once, because a load while an ad is ready is answered
        // without loading again.
        heard("onAdLoaded", "onAdLoaded");
    }

    // Sources 1 and 3 have no reward interstitial: load and show refuse with -5.
    @Test
    public void otherSourcesRefuseWithMinusFive() {
        // Each source starts a fresh SDK and must refuse both the load and the show with -5.
        for (int source : new int[] {1, 3}) {
            Application app = TestSdk.start(source);
            AdHelper.loadRewardInterstitial(app, heard);
            AdHelper.showRewardInterstitial(Robolectric.buildActivity(Activity.class).setup().get(), heard);
            heard("onAdFailedToLoad -5", "onShowFailed -5");
        }
    }

    // A failed load is retried with its index counting up, then reported; the network's return loads at once.
    @Test
    public void failedLoadIsRetriedThenReported() {
        Application app = TestSdk.start(2);
        // An empty unit id makes every load fail with code 1.
        SdkHolder.INSTANCE.rewardInterstitialUnitId = "";
        AdHelper.loadRewardInterstitial(app, heard);
        TestSdk.idle(1);
        // One idle tick is not enough for the failure to be heard, since retries are still
        // pending.
        heard();
        TestSdk.idle(20);
        heard("onAdFailedToLoad 1");
        // The tracked failures carry type 0 to 3, one per attempt, and only then is the failure
        // reported.
        for (int i = 0; i <= 3; i++) {
            assertTrue(TestSdk.tracked("action=load", "result=0", "code=1", "type=" + i));
        }

        SdkHolder.INSTANCE.rewardInterstitialUnitId = "rewardInterstitial";
        TestSdk.network(false);
        AdHelper.loadRewardInterstitial(app, heard);
        TestSdk.idle(0);
        heard();
        TestSdk.network(true);
        // Calls the network receiver directly with a connectivity intent; that call alone starts
        // the held load.
        ad().networkReceiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSdk.idle(1);
        heard("onAdLoaded");
    }
}
