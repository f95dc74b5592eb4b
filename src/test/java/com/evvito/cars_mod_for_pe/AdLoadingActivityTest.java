package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingActivityTest {

    @Test
    public void startRunsBothPhasesThenContinueOpensItemScreen3() throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), AdLoadingActivity.class).putExtra("Pejjbjk", "3");
        AdLoadingActivity screen = Flow.open(AdLoadingActivity.class, sent);
        Flow.assertShowsAsset(screen, "23");
        View next = screen.findViewById(R.id.Jhyxyfi3vh0o);

        List<String> texts = Flow.progressTexts(screen, next, screen.findViewById(R.id.wwcv7d1)::performClick);

        Flow.assertTwoPhases(texts, screen.getString(R.string.Caaisam), screen.getString(R.string.kvv1jftxb),
                screen.getString(R.string.Frchzzii5kfy), screen.getString(R.string.Xnqvhe8ht69swns));
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", Flow.next(screen, ImageProgressActivity.class).getIntent().getStringExtra("Pejjbjk"));
    }
}
