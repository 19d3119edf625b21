/*
 * Tests check that NoNetDialog appears when an activity resumes without a network, and that
 * ActivityMonitor tracks the current activity. A separate test checks GameEngineDetector's engine
 * choice and the platform reported at init. openDialog starts source 1 offline and resumes the
 * splash activity first. No dialog may appear there and no current activity may be recorded; only
 * a plain activity's resume shows the dialog singleton.
 */
package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.cloud.hisavana.sdk.common.activity.HisavanaSplashActivity;
import com.transsion.gamead.proguard.ActivityMonitor;
import com.transsion.gamead.proguard.GameEngineDetector;
import com.transsion.gamead.view.NoNetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NoNetDialogTest {
    private NoNetDialog openDialog() {
        TestSdk.start(1);
        TestSdk.network(false);
        Robolectric.buildActivity(HisavanaSplashActivity.class).setup();
        assertNull(NoNetDialog.instance);
        assertNull(ActivityMonitor.currentActivity);
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(NoNetDialog.instance.isShowing());
        return NoNetDialog.instance;
    }

    @Test // no network on resume shows the dialog (not over the splash); a tap closes it for good
    public void dialogShowsAndTapDismissesForGood() {
        NoNetDialog dialog = openDialog();
        TextView container = dialog.findViewById(R.id.container);
        assertEquals(dialog.getContext().getString(R.string.no_net_tip), container.getText().toString());
        // The tap closes the dialog; idle(0) runs whatever work it posted to the main looper.
        container.performClick();
        TestSdk.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(TestSdk.tracked("target=NoNetDialog", "action=click", "app_key=test-key"));
        // A later activity resume reuses the same dialog instance and leaves it hidden, so one tap
        // closes it for the rest of the run.
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        assertSame(dialog, NoNetDialog.instance);
        assertFalse(dialog.isShowing());
        // Pausing the activity clears currentActivity.
        next.pause();
        assertNull(ActivityMonitor.currentActivity);
    }

    @Test // the open dialog closes itself once a network is active
    public void dialogClosesWhenNetworkReturns() throws InterruptedException {
        NoNetDialog dialog = openDialog();
        // After 1.5 s still offline, the dialog stays open, so time alone does not close it.
        Thread.sleep(1500);
        TestSdk.idle(0);
        assertTrue(dialog.isShowing());
        TestSdk.network(true);
        // Polls for up to 30 × 100 ms = 3 s, running the looper each time, until the dialog closes
        // after the network returns.
        for (int i = 0; i < 30 && dialog.isShowing(); i++) {
            Thread.sleep(100);
            TestSdk.idle(0);
        }
        assertFalse(dialog.isShowing());
    }

    @Test // engine: by native library, Other for a plain app; init reports it as the platform
    public void detectsEngineByNativeLibrary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A libunity.so in the cache dir makes init report Unity. This happens before
        // nativeLibraryDir is pointed elsewhere.
        assertTrue(new File(app.getCacheDir(), "libunity.so").createNewFile());
        TestSdk.start(1);
        assertTrue(TestSdk.tracked("action=gameInfo", "platform=Unity"));
        File dir = new File(app.getFilesDir(), "lib");
        assertTrue(dir.mkdirs());
        // An empty native library dir gives "Other"; adding libcocos.so there gives "Cocos".
        app.getApplicationInfo().nativeLibraryDir = dir.getPath();
        assertEquals("Other", GameEngineDetector.detectEngine());
        assertTrue(new File(dir, "libcocos.so").createNewFile());
        assertEquals("Cocos", GameEngineDetector.detectEngine());
    }
}
