/*
 * Checks the launch path from start to finish. The application object must be MyApplication, the
 * launcher intent must name SplashScreenActivity, and the splash must start MainActivity and
 * finish within two seconds of looper time. MainActivity then comes up from that intent with a
 * positive stored screen width.
 */
package com.velnonor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.velnonor.logomaker.screens.main.MainActivity;
import com.velnonor.logomaker.screens.splash_screen.SplashScreenActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        // The splash is built from the launcher intent itself, and its adService must be set by
        // the end of setup.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertTrue(splash.adService != null);
        // Two seconds of main-looper time let the splash's delayed start run;
        // getNextStartedActivity reads the intent it recorded.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the very intent the splash started, so it gets the same
        // extras.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((MainActivity) main).defaultSharedPref.getScreenWidth() > 0);
    }
}
