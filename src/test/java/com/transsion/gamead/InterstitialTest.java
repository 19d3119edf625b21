package com.transsion.gamead;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.transsion.gamead.proguard.AdRegistry;
import com.transsion.gamead.proguard.ConfigHolder;
import com.transsion.gamead.proguard.InterstitialAdImpl;
import com.transsion.gamead.proguard.SdkHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final TestSdk.Heard heard = new TestSdk.Heard();
    private Context app;
    private Activity activity;

    private void start(int source) {
        app = TestSdk.start(source);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void loadAndShow() {
        AdHelper.showInterstitial(activity, heard);
        AdHelper.loadInterstitial(app, heard);
        TestSdk.idle(1);
        assertEquals(1, GameAdDispatcher.adState);
        AdHelper.showInterstitial(activity, heard);
    }

    // Guards source 1: show before load fails; load, show, close, and the next load is heard.
    @Test
    public void hsLoadsShowsClosesAndLoadsNext() {
        start(1);
        loadAndShow();
        TestSdk.idle(1);
        assertEquals(asList("onShowFailed -90", "onAdLoaded", "onShow", "onClose", "onAdLoaded"), heard.calls);
    }

    // Guards source 1: a load the game starts from onClose keeps its new ad, so the next show plays.
    @Test
    public void hsLoadFromOnCloseKeepsItsAd() {
        start(1);
        AdHelper.loadInterstitial(app, heard);
        TestSdk.idle(1);
        heard.onClosed = () -> AdHelper.loadInterstitial(app, heard);
        AdHelper.showInterstitial(activity, heard);
        TestSdk.idle(1);
        heard.onClosed = null;
        AdHelper.showInterstitial(activity, heard);
        TestSdk.idle(1);
        assertEquals(asList("onAdLoaded", "onShow", "onClose", "onAdFailedToLoad -50", "onAdLoaded", "onShow", "onClose",
                "onAdLoaded"), heard.calls);
    }

    // Guards source 2: the same job with impression, and a paid event carrying the ids the show stored.
    @Test
    public void admobLoadsShowsClosesAndLoadsNextAndTracksPaid() {
        start(2);
        loadAndShow();
        InterstitialAdImpl impl = (InterstitialAdImpl) AdRegistry.instance.getInterstitial();
        InterstitialAd shown = impl.interstitialAd;
        TestSdk.idle(1);
        assertEquals(asList("onShowFailed -90", "onAdLoaded", "onShow", "onAdImpression", "onClose", "onAdLoaded"),
                heard.calls);
        shown.getOnPaidEventListener().onPaidEvent(new AdValue(1, "USD", 1500));
        assertTrue(TestSdk.tracked("action=paid", "valueMicros=1500",
                "responseId=" + shown.getResponseInfo().getResponseId(), "adSourceId=-1"));
    }

    // Guards adState: a failure sets 2, but -50 (already loading) leaves it as it was.
    @Test
    public void failureSetsAdStateButAlreadyLoadingDoesNot() {
        start(2);
        ConfigHolder.INSTANCE.enabled = false;
        SdkHolder.INSTANCE.interstitialUnitId = "";
        AdHelper.loadInterstitial(app, heard);
        AdHelper.loadInterstitial(app, heard);
        assertEquals(0, GameAdDispatcher.adState);
        TestSdk.idle(1);
        assertEquals(asList("onAdFailedToLoad -50", "onAdFailedToLoad 1"), heard.calls);
        assertEquals(2, GameAdDispatcher.adState);
    }

    // Guards source 1: a failed load is retried, and a load while an ad is on screen gives -100.
    @Test
    public void hsRetriesFailedLoadAndRefusesLoadWhileShowing() {
        start(1);
        TestSdk.network(false);
        AdHelper.loadInterstitial(app, heard);
        TestSdk.idle(1);
        assertTrue(heard.calls.isEmpty());
        TestSdk.network(true);
        TestSdk.idle(20);
        assertEquals(asList("onAdLoaded"), heard.calls);
        AdHelper.showInterstitial(activity, heard);
        AdHelper.loadInterstitial(app, heard);
        assertEquals(asList("onAdLoaded", "onAdFailedToLoad -100"), heard.calls);
        assertTrue(TestSdk.tracked("action=load", "code=-100"));
    }
}
