/*
 * Robolectric tests of starting the SDK: a reward load asked for before init is answered only
 * after init, and a repeated init leaves one no-network dialog when an activity is created. Each
 * test sets state through TestSdk and checks the recorded listener calls and the GameAnalytics and
 * GAD_Dialog log tags.
 */
package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void requestMadeBeforeInitIsAnsweredAfterIt() {
        TestSdk.reset();
        TestSdk.Heard heard = new TestSdk.Heard();
        AdHelper.loadReward(org.robolectric.RuntimeEnvironment.getApplication(), heard);
        // A second of idling before init must bring neither a load nor a failure to the listener.
        TestSdk.idle(1);
        assertTrue(heard.calls.isEmpty());

        TestSdk.start(1);
        TestSdk.idle(1);

        assertEquals(Arrays.asList("onAdLoaded"), heard.calls);
        assertTrue(TestSdk.tracked("action=gameInfo", "platform=Other", "app_key=test-key"));
        assertTrue(TestSdk.tracked("action=initComplete", "adSourceType=1", "initResult=true"));
    }

    @Test // a second init (the activity created again) keeps one activity tracker: one resume, one dialog
    public void secondInitRegistersNoSecondTracker() {
        TestSdk.start(1);
        AdInitializer.init(org.robolectric.RuntimeEnvironment.getApplication(), 1, "open", "banner",
                "interstitial", "native", "reward", "rewardInterstitial");
        TestSdk.network(false);
        Robolectric.buildActivity(Activity.class).setup();
        // Two trackers would each log this message, giving a count of 2.
        assertEquals(1, ShadowLog.getLogsForTag("GAD_Dialog").stream()
                .filter(item -> item.msg.equals("Create no net dialog.")).count());
    }
}
