package com.transsion.gamead.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Hosts ExampleGame under Robolectric: mvn -q test -Dtest=RunExample -Dsource=N
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
    @Test
    public void run() {
        // A device gives every app a native library folder; Robolectric leaves it unset.
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        Robolectric.buildActivity(ExampleGame.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }
}
