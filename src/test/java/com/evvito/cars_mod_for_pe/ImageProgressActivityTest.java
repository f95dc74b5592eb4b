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
public class ImageProgressActivityTest {

    @Test
    public void startRunsBothPhasesThenContinueOpensTheFinalScreen() throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), ImageProgressActivity.class).putExtra("Pejjbjk", "5");
        ImageProgressActivity screen = Flow.open(ImageProgressActivity.class, sent);
        Flow.assertShowsAsset(screen, "35");
        View next = screen.findViewById(R.id.Jhyxyfi3vh0o);

        List<String> texts = Flow.progressTexts(screen, next, screen.findViewById(R.id.wwcv7d1)::performClick);

        Flow.assertTwoPhases(texts, screen.getString(R.string.trp1w3sl8hila1nd), screen.getString(R.string.imsrfn6xwgx9oq36d),
                screen.getString(R.string.B6jftfsxhn), screen.getString(R.string.offy9epmd));
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", Flow.next(screen, SplashActivity.class).getIntent().getStringExtra("Pejjbjk"));
    }
}
