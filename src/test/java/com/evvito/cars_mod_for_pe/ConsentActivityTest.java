/*
 * Tests the first-launch consent screen with the ConsentForm dialog. On the first start the dialog
 * shows, the choice goes to preferences Pw3viu5lc6 under Sfnlhjt, and the app moves on to
 * MainActivity. A second start shows no new dialog and keeps the stored choice.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {

    private boolean storedPersonalized(Activity activity) {
        // Defaults to true, so only a stored choice can make this false.
        return activity.getSharedPreferences("Pw3viu5lc6", Context.MODE_PRIVATE).getBoolean("Sfnlhjt", true);
    }

    @Test
    public void firstStartAsksForConsentStoresTheChoiceAndOpensTheList() throws Exception {
        Activity consent = Flow.startApp();
        assertTrue(consent instanceof ConsentActivity);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        // In the ConsentForm dialog the negative button is "Non-personalized".
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(storedPersonalized(consent));
        assertTrue(consent.isFinishing());
        Flow.next(consent, MainActivity.class);
    }

    @Test
    public void laterStartSkipsTheFormAndKeepsThePersonalizedChoice() throws Exception {
        Flow.startApp();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Activity again = Flow.startApp();

        // The latest dialog is still the first one, so the second start showed no new form.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(storedPersonalized(again));
        Flow.next(again, MainActivity.class);
    }
}
