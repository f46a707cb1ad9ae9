/*
 * Walks the app the way a user launch would. It starts the launcher activity, waits for its data
 * and saves a PNG of its window under target/screens. It then starts whichever activity that
 * screen asked for, and repeats until a screen starts nothing or ten screens have been shot. Each
 * file is named by step and class, e.g. step 0 of a class Foo gives 0-Foo.png.
 */
package com.velnonor.logomaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part: starts the launcher activity as Android would, starts each activity the app
 * asks for in turn, and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        new File("target/screens").mkdirs();
        // The cap of ten keeps a screen that always starts another from looping forever.
        for (int i = 0; intent != null && i < 10; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // lets the screen's data load on its background dispatcher before the picture
            for (int t = 0; t < 30; t++) {
                // Thirty rounds of 50 ms, on both the fake clock and real time, give background
                // loads about 1.5 seconds.
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            shot(activity, "target/screens/" + i + "-" + activity.getClass().getSimpleName() + ".png");
            // Runs delayed work, such as a timed start of the next screen, before asking which
            // activity was started.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Draws the decor view at its laid-out size into an ARGB bitmap.
     */
    static void shot(Activity activity, String path) throws Exception {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // a second frame, once started cross-fades have run their course
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Clears to transparent so no pixels of the first frame show through the second.
        b.eraseColor(0);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
