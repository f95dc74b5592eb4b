/*
 * Checks that ImageProgressActivity, opened with "5" in extra Pejjbjk, shows its image, runs both
 * progress phases on Start, and passes "5" on to SplashActivity.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageProgressActivityTest {

    @Test
    public void startRunsBothPhasesThenContinueOpensTheFinalScreen() throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), ImageProgressActivity.class).putExtra("Pejjbjk", "5");
        ImageProgressActivity screen = Flow.open(ImageProgressActivity.class, sent);
        Flow.assertShowsAsset(screen, "35");

        // The strings are the first phase's text, the text between the phases, the second phase's
        // text and the final text.
        SplashActivity opened = Flow.runBothPhases(screen, R.string.trp1w3sl8hila1nd, R.string.imsrfn6xwgx9oq36d, R.string.B6jftfsxhn, R.string.offy9epmd, SplashActivity.class);

        assertEquals("5", opened.getIntent().getStringExtra("Pejjbjk"));
    }
}
