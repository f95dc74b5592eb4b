/*
 * Tests the options menu on MainActivity and the four item screens. It has three items: two open
 * web links taken from string resources, and the third opens the ConsentForm dialog. The choice
 * from that dialog is stored in Pw3viu5lc6 under Sfnlhjt. Banner requests made after a choice are
 * read by reflection. Their AdMob extras hold npa "1" for a non-personalized choice and are absent
 * for a personalized one.
 */
package com.evvito.cars_mod_for_pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    private static Menu menu(Activity screen) {
        // The menu belongs to the appcompat Toolbar that serves as the action bar, found by its
        // appcompat id.
        return ((Toolbar) screen.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    private static void chooseInConsentForm(Activity screen, int button) {
        // Opening the form and tapping a button each post work, so the looper is idled after both.
        menu(screen).performIdentifierAction(R.id.Tw4ifcjby, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The AdMob extras of the banner request that the screen made. */
    private static Bundle bannerExtras(Activity screen) {
        // Reads private fields of the AdView and AdRequest under stubs; renaming either field
        // there breaks this.
        Object request = ReflectionHelpers.getField(screen.findViewById(R.id.bannerAdView), "request");
        Map<Class<?>, Bundle> extras = ReflectionHelpers.getField(request, "networkExtras");
        return extras.get(AdMobAdapter.class);
    }

    @Test
    public void everyScreenOpensBothLinksAndStoresTheConsentChoice() {
        for (Activity screen : Flow.screensWithMenu()) {
            Menu menu = menu(screen);
            assertEquals(3, menu.size());
            for (int[] link : new int[][] {{R.id.fem5icue, R.string.ybnkblgg1}, {R.id.aoduhqqmb, R.string.Asnnoqez}}) {
                menu.performIdentifierAction(link[0], 0);
                Intent opened = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(Uri.parse(screen.getString(link[1])), opened.getData());
            }
            // Negative first, then positive. The second check can pass only if the stored false
            // was overwritten.
            for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
                chooseInConsentForm(screen, button);
                boolean personalized = screen.getSharedPreferences("Pw3viu5lc6", Context.MODE_PRIVATE).getBoolean("Sfnlhjt", true);
                assertEquals(screen.getClass().getSimpleName(), button == AlertDialog.BUTTON_POSITIVE, personalized);
            }
        }
    }

    @Test
    public void screensCreatedAfterTheChoiceRequestAdsByIt() {
        Activity main = Flow.screensWithMenu().get(0);
        chooseInConsentForm(main, AlertDialog.BUTTON_NEGATIVE);
        // Fresh screens are built because only banners requested after the choice can carry it.
        for (Activity screen : Flow.screensWithMenu()) {
            assertEquals(screen.getClass().getSimpleName(), "1", bannerExtras(screen).getString("npa"));
        }

        chooseInConsentForm(main, AlertDialog.BUTTON_POSITIVE);
        for (Activity screen : Flow.screensWithMenu()) {
            assertNull(screen.getClass().getSimpleName(), bannerExtras(screen));
        }
    }
}
