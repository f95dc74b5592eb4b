/*
 * Replaces SystemClock.sleep in Robolectric runs. The clock still advances first. Then a worker
 * thread blocks on a latch that is counted down by a task it posts to the main looper. A sleeping
 * worker therefore moves on only when a test idles the main looper, as Flow.idleUntil keeps doing.
 */
package com.evvito.cars_mod_for_pe;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric's SystemClock.sleep only moves its clock, so a worker thread would run ahead of the
 * main looper. Here a worker's sleep lasts until the main looper has run what was posted before
 * it, as the pause gives the UI thread time to do on a device.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class CatchUpSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        ShadowPausedSystemClock.sleep(millis);
        // On the main thread the wait would deadlock, since the posted task could run only after
        // this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) return;
        CountDownLatch caughtUp = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(caughtUp::countDown);
        try {
            // Gives up after ten seconds, so a looper that is never idled cannot hang the test.
            caughtUp.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
