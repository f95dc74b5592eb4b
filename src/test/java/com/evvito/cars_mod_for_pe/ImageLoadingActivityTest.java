/*
 * Tests ImageLoadingActivity as opened from a MainActivity row. It covers the image and the
 * two-phase progress that leads to AdLoadingActivity. It also covers the rating dialog shown on
 * the first open: three stars give a thank-you toast and no new screen, four stars open the store
 * page, and a later open shows no dialog.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingActivityTest {

    private ImageLoadingActivity openFromList(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Column 2 of MainActivityTest.rows is the row's button; row is counted from 1.
        main.findViewById(MainActivityTest.rows[row - 1][2]).performClick();
        // The row's start runs only when the looper is idled, so the idle comes before the intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return Flow.next(main, ImageLoadingActivity.class);
    }

    @Test
    public void startRunsBothPhasesThenNextOpensItemScreen2() throws Exception {
        ImageLoadingActivity screen = openFromList(2);
        Flow.assertShowsAsset(screen, "12");

        AdLoadingActivity opened = Flow.runBothPhases(screen, R.string.Jpnhq3zx, R.string.so8pxj1wre, R.string.M3oqof6x, R.string.e9ponihq36n, AdLoadingActivity.class);

        assertEquals("2", opened.getIntent().getStringExtra("Pejjbjk"));
    }

    private AlertDialog rate(ImageLoadingActivity screen, float stars) {
        // The rating dialog is the latest dialog, shown when the screen opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ufcamufjjirl)).setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rateDialogShowsOnceAndThanksForThreeStars() {
        ImageLoadingActivity screen = openFromList(1);
        Dialog dialog = rate(screen, 3);

        assertEquals(screen.getString(R.string.gjspfhrywjiebz75k), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        openFromList(1);
        // The latest dialog is still the first one, so reopening showed no new rating dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fourStarsOpenTheStorePage() {
        ImageLoadingActivity screen = openFromList(1);
        rate(screen, 4);

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Four stars start a market view intent for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.evvito.cars_mod_for_pe"), store.getData());
    }
}
