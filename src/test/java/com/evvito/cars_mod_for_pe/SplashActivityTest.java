/*
 * Checks that SplashActivity runs its progress without a tap. Its next button starts invisible.
 * The progress ends with the ready view shown and the final text, and the next button then opens
 * MainActivity.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void progressRunsByItselfThenContinueOpensTheList() throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("Pejjbjk", "6");
        // Created only, so the next button's state is checked before the rest of the lifecycle
        // runs.
        ActivityController<SplashActivity> created = Robolectric.buildActivity(SplashActivity.class, sent).create();
        SplashActivity screen = created.get();
        View ready = screen.findViewById(R.id.Lqqcfeue);
        View next = screen.findViewById(R.id.fpwyz6zqnbv);
        assertEquals(View.INVISIBLE, next.getVisibility());
        created.start().postCreate(null).resume().visible();
        Flow.assertShowsAsset(screen, "16");

        // idleUntil keeps idling the main looper until the ready view shows, failing after 20
        // seconds.
        Flow.idleUntil(() -> ready.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(screen.getString(R.string.T6qvpssf29), ((TextView) screen.findViewById(R.id.K7ueksk9j97r)).getText().toString());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Flow.next(screen, MainActivity.class);
    }
}
