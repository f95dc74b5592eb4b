/*
 * Checks that AdLoadingActivity, opened with "3" in extra Pejjbjk, shows its image, runs both
 * progress phases on Start, and passes "3" on to ImageProgressActivity.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingActivityTest {

    @Test
    public void startRunsBothPhasesThenContinueOpensItemScreen3() throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), AdLoadingActivity.class).putExtra("Pejjbjk", "3");
        AdLoadingActivity screen = Flow.open(AdLoadingActivity.class, sent);
        Flow.assertShowsAsset(screen, "23");

        // The four strings are, in order, the first phase's text, the text between the phases, the
        // second phase's text and the final text.
        ImageProgressActivity opened = Flow.runBothPhases(screen, R.string.Caaisam, R.string.kvv1jftxb, R.string.Frchzzii5kfy, R.string.Xnqvhe8ht69swns, ImageProgressActivity.class);

        assertEquals("3", opened.getIntent().getStringExtra("Pejjbjk"));
    }
}
