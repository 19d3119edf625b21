package com.transsion.gamead;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeEventListener;
import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.AdServiceFactory;
import com.transsion.gamead.proguard.AdmobAdLoader;
import com.transsion.gamead.proguard.AdmobNativeEventListener;
import com.transsion.gamead.proguard.TopOnAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {
    private final TestSdk.Heard heard = new TestSdk.Heard();
    private GameNativeAdView view;
    private TextView title;

    /** A game view holding the title view the binder names. */
    private GameNativeAdView gameView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new GameNativeAdView(activity);
        title = new TextView(activity);
        title.setId(7);
        view.addView(title);
        activity.setContentView(view);
        return view;
    }

    /** A failed load without network, a load, then a show into a game view. */
    private void loadAndShow(int source) {
        TestSdk.start(source);
        TestSdk.network(false);
        AdHelper.loadNative(heard);
        TestSdk.idle(1);
        TestSdk.network(true);
        AdHelper.loadNative(heard);
        TestSdk.idle(1);
        AdHelper.showNative(gameView(), new GameNativeAdViewBinder(7), heard);
        TestSdk.idle(1);
    }

    private void assertShown() {
        assertEquals("Ad of native", title.getText().toString());
        assertEquals(Arrays.asList("onAdFailedToLoad 2", "onAdLoaded", "onShow", "onAdImpression", "onClick"),
                heard.calls);
    }

    @Test // source 2: failed load code, load, title in the view, show, impression, click
    public void googleNativeShowsInGameView() {
        loadAndShow(2);
        new AdmobNativeEventListener((AdmobAdLoader) AdServiceFactory.instance).onAdClicked();
        assertShown();
    }

    @Test // source 3: failed load code, load, title in the view, show, impression, click
    public void topOnNativeShowsInGameView() {
        loadAndShow(3);
        ATNativeEventListener listener = ReflectionHelpers.getField(
                ((TopOnAdLoader) AdServiceFactory.instance).atNative.getNativeAd(), "listener");
        listener.onAdClicked(null, null);
        assertShown();
    }

    @Test // source 1 has no native ad: load fails with 3, show with -3
    public void hsNativeHasNoAd() {
        TestSdk.start(1);
        AdHelper.loadNative(heard);
        AdHelper.showNative(gameView(), new GameNativeAdViewBinder(7), heard);
        assertEquals(Arrays.asList("onAdFailedToLoad 3", "onShowFailed -3"), heard.calls);
    }

    @Test // with native switched off a show of a loaded ad is only logged
    public void switchedOffNativeShowsNothing() {
        TestSdk.start(2);
        AdHelper.loadNative(heard);
        TestSdk.idle(1);
        AdConfigHelper.adSwitch = false;
        AdHelper.showNative(gameView(), new GameNativeAdViewBinder(7), heard);
        TestSdk.idle(1);
        assertEquals(Arrays.asList("onAdLoaded"), heard.calls);
        assertEquals(1, view.getChildCount());
    }
}
