/*
 * Helpers that walk the app's screens in Robolectric as a user would. They start the app from the
 * manifest's launcher, open a screen with the intent another screen sent, and tap through an item
 * screen's two progress phases. The main looper stays paused in these tests, so posted work runs
 * only when a helper idles it. idleUntil also lets worker threads that sleep through
 * CatchUpSystemClock move on.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Moves through the app's screens as a user does. */
final class Flow {

    /** Starts the app as the home screen does: the launcher activity that the manifest declares. */
    static Activity startApp() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Turns the launcher's class name into a class that Robolectric can build; asSubclass
        // throws if the launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = open(launcher, launch);
        // Runs what the start posted to the main looper before returning, so callers see the
        // screen after those callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last, with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Removes the oldest queued start, so each call consumes one intent; if nothing was
        // started the next line throws.
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        return open(screen, sent);
    }

    /** The screens that an item runs through, in order. */
    static final List<Class<? extends Activity>> itemScreens = List.of(ImageLoadingActivity.class, AdLoadingActivity.class, ImageProgressActivity.class, SplashActivity.class);

    /** MainActivity and the four item screens for item 1, their ads loaded and SplashActivity's progress run. */
    static List<Activity> screensWithMenu() {
        List<Activity> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (Class<? extends Activity> screen : itemScreens) {
            screens.add(open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Pejjbjk", "1")));
        }
        // Index 4 is SplashActivity, whose progress runs by itself. Waiting for its Lqqcfeue view
        // lets that progress end before the list is used.
        View ready = screens.get(4).findViewById(R.id.Lqqcfeue);
        idleUntil(() -> ready.getVisibility() == View.VISIBLE);
        return screens;
    }

    static void idleUntil(BooleanSupplier condition) {
        // A wall-clock deadline of 20 seconds. Each pass idles the main looper, then yields so
        // worker threads can reach their next sleep.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * Runs an item screen's Start to the end, checks that the progress text went through both
     * phases in order and ended on the done text, then taps the next button and opens the screen
     * that it starts.
     */
    static <T extends Activity> T runBothPhases(Activity screen, int first, int between, int second, int done, Class<T> nextScreen) {
        List<String> texts = new ArrayList<>();
        ((TextView) screen.findViewById(R.id.K7ueksk9j97r)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        View start = screen.findViewById(R.id.wwcv7d1);
        View next = screen.findViewById(R.id.Jhyxyfi3vh0o);
        start.performClick();
        // The next button shows only after both phases, so its visibility marks the end of Start's
        // run.
        idleUntil(() -> next.getVisibility() == View.VISIBLE);

        // For example, in texts [..., "100"+first, between, ..., "100"+second, done] the indexes
        // rise in that order. A missing text gives -1, which breaks the first bound or the order.
        int firstDone = texts.indexOf("100" + screen.getString(first));
        int secondStart = texts.indexOf(screen.getString(between));
        int secondDone = texts.indexOf("100" + screen.getString(second));
        assertTrue(texts.toString(), 0 <= firstDone && firstDone < secondStart && secondStart < secondDone);
        assertEquals(screen.getString(done), texts.get(texts.size() - 1));
        // Start stays disabled after the run and is enabled again by the next tap.
        assertFalse(start.isEnabled());
        next.performClick();
        assertTrue(start.isEnabled());
        // The next screen is started through the looper, so it is idled before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return next(screen, nextScreen);
    }

    static void assertShowsAsset(Activity screen, String asset) throws IOException {
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.U6mwfiyznvkleo8cw)).getDrawable()).getBitmap();
        // Reads the image from the assets folder and compares pixels with sameAs, which also
        // requires the same size and config.
        try (InputStream in = screen.getAssets().open("lscp0kbny/oxw5dxyp2y" + asset + ".jpg")) {
            assertTrue(asset, BitmapFactory.decodeStream(in).sameAs(shown));
        }
    }

    private Flow() {}
}
