/*
 * Shows a screen of six numbered entries, each with an image button and a plain button, that open
 * ImageLoadingActivity with the entry number passed as the string extra "Pejjbjk". Ads sit around
 * that navigation. onResume loads an interstitial when none is held, and either load outcome
 * reveals the ad layout and then requests a banner. A tap stores launchIntent, hides the banner
 * and shows the interstitial if one is ready, starting the activity after it is dismissed or fails
 * to show, and otherwise starts it at once. Whether requests ask for non-personalized ads comes
 * from a preferences flag read in onCreate and written by the consent form opened from the options
 * menu.
 */
package com.evvito.cars_mod_for_pe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    /**
     * Key in the prefsFileName preferences under which the personalized-ads choice is stored;
     * written only by the consent form's close handler and read only in onCreate.
     */
    private static final String personalizedAdsKey = "Sfnlhjt";
    /**
     * Name of the private preferences file used by both the read in onCreate and the writes in the
     * consent callback.
     */
    public static final String prefsFileName = "Pw3viu5lc6";

    /**
     * Read once in onCreate, so a choice saved from the consent form changes requests only after
     * the activity is created again; false makes both loaders add the npa extra.
     */
    private boolean personalizedAds;

    /**
     * Target chosen by the last tapped entry; startLaunchIntent starts whatever it holds, so each
     * click handler assigns it before calling showAdThenLaunch.
     */
    private Intent launchIntent;

    /**
     * Holds a loaded interstitial that has not been shown yet; null before loading, after a failed
     * load and once the ad has been shown.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;

    /**
     * adLayout and noAdLayout are toggled as a pair: noAdLayout is visible while the interstitial
     * request is pending, adLayout once it finishes either way.
     */
    private LinearLayout adLayout;
    private LinearLayout noAdLayout;

    /**
     * Kept in a field so the load callback can call show on the same form instance.
     */
    private ConsentForm consentForm;

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the field is null, so a load starts; after an ad has shown, the show
        // callback has cleared it, so coming back from ImageLoadingActivity loads a replacement.
        // An unshown loaded ad is kept and not reloaded.
        if(interstitialAd == null) {
            noAdLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {

        AdRequest adRequest;
        // The AdMob adapter extra npa set to "1" asks for non-personalized ads; otherwise a
        // default request is built.
        if (!personalizedAds) {
            Bundle bundle = new Bundle();
            bundle.putString("npa","1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                    .build();
        }
        else
            adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; one of the two callbacks below runs later with the outcome.
        InterstitialAd.load(this,getString(R.string.Lzn3dolmrttodi), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        adLayout.setVisibility(View.VISIBLE);
                        noAdLayout.setVisibility(View.GONE);
                        interstitialAd = ad;
                        // The full-screen callback is attached before the ad can be shown, so both
                        // dismissal and a show failure still continue to the activity the user
                        // picked.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                startLaunchIntent();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                startLaunchIntent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference on show marks the ad as used, so a later
                                // tap launches directly and the next onResume loads a new one.
                                interstitialAd = null;
                            }
                        });
                        // The banner is requested only after the interstitial attempt finishes,
                        // here on success and below on failure.
                        loadBannerAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        adLayout.setVisibility(View.VISIBLE);
                        noAdLayout.setVisibility(View.GONE);
                        // Leaves the field null so showAdThenLaunch falls through to starting the
                        // activity directly.
                        interstitialAd = null;
                        loadBannerAd();
                    }
                });
    }

    /**
     * Builds the same kind of request as the interstitial loader and loads it into bannerAdView;
     * the listener hides the view when loading fails and shows it when an ad arrives.
     */
    private void loadBannerAd() {
        AdRequest adRequest;
        if (!personalizedAds) {
            Bundle bundle = new Bundle();
            bundle.putString("npa","1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                    .build();
        }
        else adRequest = new AdRequest.Builder().build();

        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                bannerAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                bannerAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gvpobyuyw, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The first and third items open string resources as links in a viewing app, the second
        // opens the consent form; any exception thrown while starting the viewer or building the
        // form is caught and ignored.
        switch (item.getItemId()) {
            case R.id.aoduhqqmb:
                Uri siteInfo = Uri.parse(getString(R.string.Asnnoqez));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, siteInfo));
                } catch(Exception e) {}
                break;
            case R.id.Tw4ifcjby:
                try {
                    showConsentForm();
                } catch(Exception e) {
                } break;
            case R.id.fem5icue:
                Uri siteInfo2 = Uri.parse(getString(R.string.ybnkblgg1));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, siteInfo2));
                    } catch(Exception e) {
                }
        }

        // Returns true for every item, including ids not matched by the switch.
        return true;
    }

    /**
     * Called by every entry button after launchIntent is set; the banner is hidden before either
     * showing the interstitial or launching.
     */
    private void showAdThenLaunch() {
        bannerAdView.setVisibility(View.GONE);

        if(interstitialAd != null)
            interstitialAd.show(this);
        else
            startLaunchIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Xbl5z1ecwniupa);
        setContentView(R.layout.activity_main);

        bannerAdView = findViewById(R.id.bannerAdView);
        // A missing key yields true, so personalized requests are made until the consent form
        // stores a non-personalized choice.
        personalizedAds = getSharedPreferences(prefsFileName, MODE_PRIVATE).getBoolean(personalizedAdsKey, true);

        adLayout = findViewById(R.id.fqkjffji);
        noAdLayout = findViewById(R.id.zmqtqha6qgf);

        // count only feeds the label text; each block sets it to its entry number, so entry 1
        // shows the label string followed by " # 1".
        int count = 1;

        ImageButton IB = findViewById(R.id.Vbsot8qnhxapdc);
        TextView tv = findViewById(R.id.ly3fpwoxmz);
        tv.setText(getString(R.string.Xyi356zgknz) + " # " + count);

        // The image button and plain button of one entry build identical intents, so either opens
        // ImageLoadingActivity with the same entry number.
        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "1");
                showAdThenLaunch();
            }
        });

        Button B = findViewById(R.id.etj6uexvyhfdaym);
        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "1");
                showAdThenLaunch();
            }


        });

        // Entry 2 repeats the pattern with its own view ids; in each of the six blocks the count,
        // the extra value and the views must stay in step.
        count = 2;
        IB = findViewById(R.id.Xlqvjjlsuv20xr2ye);

        tv = findViewById(R.id.ow7txmehe);
        tv.setText(getString(R.string.Xyi356zgknz) + " # " + count);

        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "2");
                showAdThenLaunch();
            }
        });

        B = findViewById(R.id.txh83nxicjuw);

        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "2");
                showAdThenLaunch();
            }


        });

        // Entry 3, extra value "3".
        count = 3;
        IB = findViewById(R.id.gzhvpblkxestcfn);
        tv = findViewById(R.id.Yagjeg8c42mw8k3b);
        tv.setText(getString(R.string.Xyi356zgknz) + " # " + count);

        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "3");
                showAdThenLaunch();
            }
        });

        B = findViewById(R.id.Hbjwxc0pevxiujx3o);

        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "3");
                showAdThenLaunch();
            }


        });

        // Entry 4, extra value "4".
        count = 4;
        IB = findViewById(R.id.ufujjnlwzyxgq);
        tv = findViewById(R.id.Csfulwr);
        tv.setText(getString(R.string.Xyi356zgknz) + " # " + count);

        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "4");
                showAdThenLaunch();
            }
        });

        B = findViewById(R.id.gbbfn3fh2cgw);

        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "4");
                showAdThenLaunch();
            }


        });

        // Entry 5, extra value "5".
        count = 5;
        IB = findViewById(R.id.fbw9eencuu19sd);
        tv = findViewById(R.id.M82pjnmtysu1ydusx);
        tv.setText(getString(R.string.Xyi356zgknz) + " # " + count);

        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "5");
                showAdThenLaunch();
            }
        });

        B = findViewById(R.id.R0pfldv8u);
        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "5");
                showAdThenLaunch();
            }


        });

        // Entry 6, extra value "6"; it is the last block, after which every button has a listener.
        count = 6;
        IB = findViewById(R.id.bjl8bdjspdswubg);
        tv = findViewById(R.id.tvvckuzynrh5);
        tv.setText(getString(R.string.Xyi356zgknz) + " # " + count);

        IB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "6");
                showAdThenLaunch();
            }
        });

        B = findViewById(R.id.Ce5ui630cbxfsya);

        B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchIntent = new Intent(MainActivity.this, ImageLoadingActivity.class);
                launchIntent.putExtra("Pejjbjk", "6");
                showAdThenLaunch();
            }


        });

    }

    /**
     * Reached directly from showAdThenLaunch or from the interstitial's dismiss and show-failure
     * callbacks, and starts whatever the latest tap stored.
     */
    private void startLaunchIntent() {
        startActivity(launchIntent);
    }

    private void showConsentForm() {
        // If parsing throws, the exception is caught and privacyUrl is passed to the builder as
        // null.
        URL privacyUrl = null;
        try {
            // Uses the same string resource as the third menu item's link.
            privacyUrl = new URL(getString(R.string.ybnkblgg1));

        } catch (MalformedURLException e) {
        }
        consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // The form appears only once loading completes; loading is started at the
                        // end of showConsentForm.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Only the two explicit choices write the flag, and any other status
                        // leaves the stored value unchanged; commit writes synchronously, but
                        // personalizedAds picks up the value only in a later onCreate.
                        if(consentStatus.equals(ConsentStatus.NON_PERSONALIZED)){
                            SharedPreferences.Editor editor = getSharedPreferences(prefsFileName, MODE_PRIVATE).edit();
                            editor.putBoolean(personalizedAdsKey, false);
                            editor.commit();
                        }

                        if(consentStatus.equals(ConsentStatus.PERSONALIZED)){
                            SharedPreferences.Editor editor = getSharedPreferences(prefsFileName, MODE_PRIVATE).edit();
                            editor.putBoolean(personalizedAdsKey, true);
                            editor.commit();
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // Starts the asynchronous load whose completion callback shows the form.
        consentForm.load();
    }
}
