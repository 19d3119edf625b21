/*
 * Robolectric tests of the rewarded ad through AdHelper run every case on sources 1 to 3, each
 * with a fresh SDK and a cleared log. The tests check the ordered callbacks in TestSdk.Heard and
 * the events TestSdk tracks under target and value "reward". They cover show from onAdLoaded,
 * refusal codes, retries, the retry switch in ConfigHolder and the reload when the network
 * returns.
 */
package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.transsion.gamead.impl.RewardAdBase;
import com.transsion.gamead.proguard.AdRegistry;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.SdkHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    private final TestSdk.Heard heard = new TestSdk.Heard();

    /**
     * Clearing the Robolectric log after start keeps log entries from an earlier source in the
     * loop from carrying into the next one.
     */
    private static Application start(int source) {
        Application app = TestSdk.start(source);
        ShadowLog.clear();
        return app;
    }

    /**
     * Compares a copy of the callbacks so far, then clears them, so each check sees only the calls
     * made since the previous one.
     */
    private void calls(String... expected) {
        assertEquals(Arrays.asList(expected), new ArrayList<>(heard.calls));
        heard.calls.clear();
    }

    // The job: a show from inside onAdLoaded plays the ad and grants the reward, on every source.
    @Test
    public void loadsShowsAndRewardsOnEverySource() {
        for (int source = 1; source <= 3; source++) {
            Application app = start(source);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // onLoaded runs inside onAdLoaded, so each source shows its ad from within that
            // callback.
            heard.onLoaded = () -> AdHelper.showReward(activity, heard);
            AdHelper.loadReward(app, heard);
            TestSdk.idle(1);
            // onAdImpression is dropped so that one expected list fits every source; remove drops
            // only its first occurrence.
            heard.calls.remove("onAdImpression");
            calls("onAdLoaded", "onShow", "onUserEarnedReward", "onClose");
            for (String action : new String[] {"callLoad", "load", "callShow", "reward", "close"}) {
                assertTrue(source + action, TestSdk.tracked("target=reward", "value=reward", "action=" + action));
            }
        }
    }

    // A load while one runs is refused with -50; a load when one is ready is answered at once.
    @Test
    public void secondLoadIsRefusedWhileLoadingAndAnsweredAtOnceWhenReady() {
        for (int source = 1; source <= 3; source++) {
            Application app = start(source);
            AdHelper.loadReward(app, heard);
            // A second load while the first is running is refused at once with -50.
            AdHelper.loadReward(app, heard);
            calls("onAdFailedToLoad -50");
            assertTrue(TestSdk.tracked("value=reward", "action=load", "code=-50"));
            TestSdk.idle(1);
            calls("onAdLoaded");
            // With an ad ready, a load answers onAdLoaded straight away.
            AdHelper.loadReward(app, heard);
            calls("onAdLoaded");
        }
    }

    // A show before any load fails with -90; a null or finishing activity with -30.
    @Test
    public void showFailsBeforeLoadAndWithoutActivity() {
        for (int source = 1; source <= 3; source++) {
            start(source);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdHelper.showReward(activity, heard);
            AdHelper.showReward(null, heard);
            activity.finish();
            AdHelper.showReward(activity, heard);
            // A show before any load gets -90; a null activity and a finished activity each get
            // -30.
            calls("onShowFailed -90", "onShowFailed -30", "onShowFailed -30");
            assertTrue(TestSdk.tracked("value=reward", "action=show", "result=0", "code=-90"));
        }
    }

    // A failed load is retried, then reported; with retry off at once; the network's return loads at once.
    @Test
    public void failedLoadIsRetriedThenReported() {
        for (int source = 1; source <= 3; source++) {
            Application app = start(source);
            // An empty unit id makes every load fail with code 1.
            SdkHolder.INSTANCE.rewardUnitId = "";
            AdHelper.loadReward(app, heard);
            TestSdk.idle(1);
            calls();
            // Twenty idle ticks let the retries run out; the final tracked failure carries type 3.
            TestSdk.idle(20);
            calls("onAdFailedToLoad 1");
            assertTrue(TestSdk.tracked("action=load", "result=0", "code=1", "type=3"));

            // With enabled false, the failed load is reported after a single tick, with no
            // retries.
            ConfigHolder.INSTANCE.enabled = false;
            AdHelper.loadReward(app, heard);
            TestSdk.idle(1);
            calls("onAdFailedToLoad 1");

            ConfigHolder.INSTANCE.enabled = true;
            SdkHolder.INSTANCE.rewardUnitId = "reward";
            TestSdk.network(false);
            AdHelper.loadReward(app, heard);
            // An offline load reports nothing while it waits for the network.
            TestSdk.idle(0);
            calls();
            TestSdk.network(true);
            RewardAdBase ad = (RewardAdBase) AdRegistry.instance.getReward();
            // Calls the network receiver directly with a connectivity intent, which makes the held
            // load run.
            ad.networkReceiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            TestSdk.idle(1);
            calls("onAdLoaded");
        }
    }
}
