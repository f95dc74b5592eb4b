/*
 * Tests when screens show and leave while an ad is loaded. The AdView here reports its load only
 * when the main looper runs the posted callback. So banners stay hidden until an idle. With an ad
 * loaded, a row tap or a finish() takes effect only after the looper runs. Once that ad is used
 * up, the next tap acts at once.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerShowsOnceLoadedAndAnInterstitialShowsBeforeTheNextScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        View banner = main.findViewById(R.id.bannerAdView);
        // Still hidden because loadAd only posts onAdLoaded, and the idle below runs it.
        assertEquals(View.GONE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With an ad loaded, row 1's tap hides the banner and starts nothing until the looper
        // runs; after that the intent carries "1".
        main.findViewById(R.id.etj6uexvyhfdaym).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent afterAd = shadowOf(main).getNextStartedActivity();
        assertEquals("1", afterAd.getStringExtra("Pejjbjk"));

        // The shown ad is used up: with none loaded, the next row opens at once.
        main.findViewById(R.id.txh83nxicjuw).performClick();
        // Row 2 started without an idle, so its intent is already queued.
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("Pejjbjk"));
    }

    @Test
    public void leavingAnItemScreenShowsTheLoadedInterstitialFirst() {
        // Index 0 is MainActivity and is skipped; the rest are the item screens in itemScreens
        // order.
        List<Activity> screens = Flow.screensWithMenu();
        Activity noAdYet = null;
        for (Activity screen : screens.subList(1, screens.size())) {
            String name = screen.getClass().getSimpleName();
            assertEquals(name, View.VISIBLE, screen.findViewById(R.id.bannerAdView).getVisibility());

            // finish() is held back here: the banner hides, but isFinishing stays false until the
            // looper is idled.
            screen.finish();
            assertEquals(name, View.GONE, screen.findViewById(R.id.bannerAdView).getVisibility());
            assertFalse(name, screen.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name, screen.isFinishing());

            // Created only, this copy has no ad loaded yet, so its finish() is not held back.
            noAdYet = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).create().get();
            noAdYet.finish();
            assertTrue(name, noAdYet.isFinishing());
        }
        // The last one, a SplashActivity, runs its progress by itself: let it end with the test.
        View ready = noAdYet.findViewById(R.id.Lqqcfeue);
        Flow.idleUntil(() -> ready.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aScreenInTheBackgroundClosesWhenItsAdFailsToShow() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Activity left = null;
        for (Class<? extends Activity> screen : Flow.itemScreens) {
            Intent item = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Pejjbjk", "1");
            // setup() then pause() puts the screen in the background before it is asked to finish.
            left = Robolectric.buildActivity(screen, item).setup().pause().get();
            // Lets the posted ad loads complete while the screen is paused.
            main.idle();
            left.finish();
            // Runs queued tasks one at a time, at most 100, and stops once the screen is finishing
            // or the queue is empty. A finish that never comes then fails the assert below instead
            // of looping.
            for (int task = 0; task < 100 && !left.isFinishing() && !main.isIdle(); task++) {
                main.runOneTask();
            }
            assertTrue(screen.getSimpleName(), left.isFinishing());
        }
        // The last one, a SplashActivity, runs its progress by itself: let it end with the test.
        View ready = left.findViewById(R.id.Lqqcfeue);
        Flow.idleUntil(() -> ready.getVisibility() == View.VISIBLE);
    }
}
