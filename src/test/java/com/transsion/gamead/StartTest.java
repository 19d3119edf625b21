package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void requestMadeBeforeInitIsAnsweredAfterIt() {
        TestSdk.reset();
        TestSdk.Heard heard = new TestSdk.Heard();
        AdHelper.loadReward(org.robolectric.RuntimeEnvironment.getApplication(), heard);
        TestSdk.idle(1);
        assertTrue(heard.calls.isEmpty());

        TestSdk.start(1);
        TestSdk.idle(1);

        assertEquals(Arrays.asList("onAdLoaded"), heard.calls);
        assertTrue(TestSdk.tracked("action=gameInfo", "platform=Other", "app_key=test-key"));
        assertTrue(TestSdk.tracked("action=initComplete", "adSourceType=1", "initResult=true"));
    }
}
