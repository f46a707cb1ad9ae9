/*
 * Polls the condition up to 100 times, idling the main looper and sleeping 50 ms between tries,
 * then idles once more; it returns even if the condition never held.
 */
package com.velnonor.logomaker;

import java.util.concurrent.Callable;
import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until a condition holds (the data layer loads on a background dispatcher). */
public final class Wait {
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
