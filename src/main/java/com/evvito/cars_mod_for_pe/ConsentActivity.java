/*
 * Decides whether ads may be personalized at startup and then hands off to MainActivity. onCreate
 * asks the consent SDK for an update. If the request is known to come from outside the EEA,
 * personalized ads are used. Otherwise a stored PERSONALIZED or NON_PERSONALIZED status is reused,
 * and an UNKNOWN status opens the consent form. Each path that continues goes through
 * initAdsAndContinue, which saves the choice in shared preferences that ImageLoadingActivity reads
 * back.
 */
package com.evvito.cars_mod_for_pe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentActivity extends AppCompatActivity {

    /**
     * Held in a field so the load listener can call show on this same form once loading ends.
     */
    private ConsentForm consentForm;
    /**
     * The file name and key must match the copies in ImageLoadingActivity, which reads this
     * boolean with a default of true.
     */
    public static final String consentPrefsName = "Pw3viu5lc6";
    private static final String personalizedAdsKey = "Sfnlhjt";

    private void requestConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String publisherId = getString(R.string.zeg1s7sopdfagsd);
        // The update is asynchronous, so the activity stays on its layout until a callback
        // continues or opens the form.
        consentInformation.requestConsentInfoUpdate(new String[] {publisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                // The stored status only matters when the request is in the EEA or its location is
                // unknown.
                if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    switch (consentStatus) {
                        case UNKNOWN:
                            showConsentForm();
                            break;
                        case NON_PERSONALIZED:
                            initAdsAndContinue(false);
                            break;
                        case PERSONALIZED:
                            initAdsAndContinue(true);
                            break;
                    }

                } else {
                    initAdsAndContinue(true);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed lookup falls back to non-personalized ads so startup still proceeds.
                initAdsAndContinue(false);
            }
        });
    }

    private void initAdsAndContinue(boolean personalizedAds) {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // commit writes synchronously, so the choice is stored before the next activity
                // starts.
                getSharedPreferences(consentPrefsName, Context.MODE_PRIVATE).edit()
                        .putBoolean(personalizedAdsKey, personalizedAds)
                        .commit();

                Intent i = new Intent(ConsentActivity.this, MainActivity.class);
                startActivity(i);
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhh74lbxtsmk);

        requestConsentStatus();
    }

    private void showConsentForm() {
        URL privacyUrl = null;

        try {
            // An invalid URL string is swallowed and the builder then receives null.
            privacyUrl = new URL(getString(R.string.ybnkblgg1));
        } catch (MalformedURLException e) {
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withPersonalizedAdsOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Each closing status maps to the same continuation as the startup switch.
                        if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED))
                            initAdsAndContinue(false);

                        if (consentStatus.equals(ConsentStatus.PERSONALIZED))
                            initAdsAndContinue(true);
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        initAdsAndContinue(false);
                    }
                })
                .withNonPersonalizedAdsOption()
                .build();

        // Loading is asynchronous; the form is only shown from onConsentFormLoaded.
        consentForm.load();
    }
}
