/*
 * Shows one bundled image chosen by an item id from the launching intent. It then runs a two-stage
 * simulated progress bar and moves on to AdLoadingActivity behind an interstitial ad. onCreate
 * reads the personalization flag from the preferences ConsentActivity writes, and every ad request
 * adds the non-personalized extra when the flag is false. An interstitial load starts on each
 * resume where none is held, and a banner load always follows it. launchNextAfterAd decides what
 * happens when an interstitial closes: the next activity starts, or this one finishes. The
 * overridden finish sends Back through the same ad.
 */
package com.evvito.cars_mod_for_pe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class ImageLoadingActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    /**
     * The background progress thread increments this field, and runnables posted to the UI thread
     * read and reset it.
     */
    private int progress = 0;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * update views on that thread.
     */
    private Handler uiHandler = new Handler();
    private Button startButton;
    private Button nextButton;
    private TextView progressText;
    /**
     * Joined with the item id to build the asset path; for example, set "1" and id "7" give
     * lscp0kbny/oxw5dxyp2y17.jpg.
     */
    String imageSet = "1";
    String itemId;
    private Intent nextIntent;
    /**
     * Non-null only between a successful load and the moment the ad shows or fails to show. Null
     * makes onResume reload and makes the show paths continue directly.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private ConsentForm consentForm;
    private boolean personalizedAds;
    /**
     * Set only by the next button after it prepares nextIntent; finish clears it so Back ends the
     * activity instead.
     */
    private boolean launchNextAfterAd;
    /**
     * Seconds since the epoch, compared with a numeric string resource to decide whether the
     * rating dialog may appear.
     */
    long launchTimeSeconds;
    public static final String rateDialogPrefsName = "hh30ltngs6";
    private static final String rateDialogShownKey = "hkfmcmwm84lemdq5";
    /**
     * Must match ConsentActivity so both activities share one stored choice.
     */
    public static final String consentPrefsName = "Pw3viu5lc6";
    private static final String personalizedAdsKey = "Sfnlhjt";

    @Override
    public void onResume() {
        super.onResume();
        // After an ad has shown, the field is null, so coming back from the next activity requests
        // a fresh interstitial.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        AdRequest request;
        // The "npa" = "1" network extra asks AdMob for non-personalized ads. The flag is read only
        // in onCreate, so a choice made through the menu form applies from the next creation.
        if (!personalizedAds) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            request = new AdRequest.Builder().build();
        }

        InterstitialAd.load(
                ImageLoadingActivity.this,
                getString(R.string.Lzn3dolmrttodi),
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ImageLoadingActivity.this.interstitialAd = ad;
                        // The callback is attached before any show call, so dismissal and show
                        // failure both reach proceedAfterAd.
                        ImageLoadingActivity.this.interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        ImageLoadingActivity.this.proceedAfterAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        ImageLoadingActivity.this.interstitialAd = null;
                                        ImageLoadingActivity.this.proceedAfterAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared as soon as the ad appears so it is never shown
                                        // twice.
                                        ImageLoadingActivity.this.interstitialAd = null;
                                    }
                                }
                        );
                        // The banner is requested only after the interstitial load ends, whether
                        // it succeeded or failed.
                        loadBannerAd();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        ImageLoadingActivity.this.interstitialAd = null;
                        loadBannerAd();
                    }
                });
    }

    private void loadBannerAd() {
        AdRequest request;
        if (!personalizedAds) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            request = new AdRequest.Builder().build();
        }
        // Visibility follows the load result: hidden on failure, shown on success.
        bannerAd.loadAd(request);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                bannerAd.setVisibility(View.VISIBLE);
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
        int id = item.getItemId();

        // Each action swallows its exceptions, such as having no app to handle a view intent.
        switch(id) {
            case R.id.Tw4ifcjby:
                try {
                    showConsentForm();
                } catch (Exception e) {

                }
                break;
            case R.id.aoduhqqmb:
                Uri uri2 = Uri.parse(getString(R.string.Asnnoqez));
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.fem5icue:
                Uri uri1 = Uri.parse(getString(R.string.ybnkblgg1));
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            default:
        }
        // Reports the event as handled for every item, including unrecognized ones.
        return true;
    }

    private void showInterstitialOrProceed() {
        // The banner is hidden before a full-screen ad or leaving the screen.
        bannerAd.setVisibility(View.GONE);

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            proceedAfterAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m0p1opv);

        bannerAd = findViewById(R.id.bannerAdView);
        SharedPreferences prefs = getSharedPreferences(consentPrefsName, Context.MODE_PRIVATE);
        // Defaults to personalized when no choice has been stored yet.
        personalizedAds = prefs.getBoolean(personalizedAdsKey, true);

        ImageView imageView = findViewById(R.id.U6mwfiyznvkleo8cw);

        Intent intent = getIntent();
        itemId = intent.getStringExtra("Pejjbjk");

        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // loadAssetBitmap returns null when the asset cannot be opened, which leaves the view
        // without an image.
        imageView.setImageBitmap(loadAssetBitmap(this, "lscp0kbny/oxw5dxyp2y" + imageSet + itemId + ".jpg"));

        launchTimeSeconds = System.currentTimeMillis() / 1000L;

        progressBar = findViewById(R.id.Pfigy4ihdm);
        progressText = findViewById(R.id.K7ueksk9j97r);
        startButton = findViewById(R.id.wwcv7d1);
        nextButton  = findViewById(R.id.Jhyxyfi3vh0o);
        nextButton.setVisibility(View.INVISIBLE);

        // The resource must parse as a long, or onCreate throws NumberFormatException.
        if (launchTimeSeconds > Long.parseLong(getString(R.string.rgrpb0hkmh3e))) {
            showRatingDialog();
        }

        // Each start click runs this on a new thread, so the sleeps block that thread and not the
        // UI. Stage one pauses 971 ms, then makes 100 steps of 8 to 352 ms each (nextInt(345)
        // gives 0 to 344). Stage two uses 5 to 202 ms per step.
        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                SystemClock.sleep(971);
                while (progress < 100) {
                    Random ran = new Random();
                    // The posted runnable reads the field when it runs, so it may display a later
                    // value than the one at posting time.
                    progress += 1;
                    SystemClock.sleep(ran.nextInt(345) + 8);
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            progressText.setText(String.valueOf(progress) + getString(R.string.Jpnhq3zx));
                        }
                    });
                }
                // The reset to 0 runs on the UI thread. The 1233 ms sleep gives it time to run
                // before the second loop tests progress; otherwise progress would still be 100 and
                // that loop would be skipped.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress = 0;
                        progressText.setText(getString(R.string.so8pxj1wre));
                    }
                });
                SystemClock.sleep(1233);
                while (progress < 100) {
                    Random ran = new Random();
                    progress += 1;
                    SystemClock.sleep(ran.nextInt(198) + 5);
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            progressText.setText(String.valueOf(progress) + getString(R.string.M3oqof6x));
                        }
                    });
                }
                // Only after both stages does the next button appear.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        nextButton.setVisibility(View.VISIBLE);
                        progress = 0;
                        progressText.setText(getString(R.string.e9ponihq36n));
                    }
                });
            }
        };
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // Disabling start keeps a single progress thread running; the next button
                // re-enables it.
                startButton.setEnabled(false);
                new Thread(progressRunnable).start();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startButton.setEnabled(true);
                    progress = 0;
                    progressBar.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    progressText.setText("");
                    // The item id is passed on under the same extra key this activity received it
                    // with.
                    nextIntent = new Intent(ImageLoadingActivity.this, AdLoadingActivity.class);
                    launchNextAfterAd = true;
                    nextIntent.putExtra("Pejjbjk", itemId);
                    showInterstitialOrProceed();
            }
        });
    }

    private void showRatingDialog() {
        SharedPreferences prefs = getSharedPreferences(rateDialogPrefsName, Context.MODE_PRIVATE);
        // Once set, this flag stops the dialog from appearing again for as long as the preference
        // exists.
        boolean rateDialogShown = prefs.getBoolean(rateDialogShownKey, false);

        if (!rateDialogShown) {
        try {
            LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            View textEntryView = factory.inflate(R.layout.vzykekjza8x, null);
            final RatingBar ratingBar = textEntryView.findViewById(R.id.ufcamufjjirl);
            alert.setCancelable(false);
            alert.setPositiveButton(getString(R.string.grzje0emqyrwmcfb),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Ratings of 3 or less only show a toast. Higher ratings open the
                            // store listing for this package, trying the market scheme first and
                            // the web URL if no app handles it.
                            if (ratingBar.getRating() <= 3)
                            {
                                Toast.makeText(ImageLoadingActivity.this, getString(R.string.gjspfhrywjiebz75k), Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        }
                    });
            alert.setView(textEntryView);
            alert.setTitle(getString(R.string.R0yqjj7mi));
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
            // The flag is stored even if building the dialog threw, so the dialog is attempted at
            // most once.
            getSharedPreferences(rateDialogPrefsName, Context.MODE_PRIVATE).edit()
                    .putBoolean(rateDialogShownKey, true)
                    .commit();
        }
    }

    /**
     * Returns null if opening the asset throws IOException or if BitmapFactory cannot decode the
     * stream.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        Bitmap bitmap = null;
        AssetManager assetMgr = context.getResources().getAssets();
        InputStream is;
        try {
            is = assetMgr.open(assetPath);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Called after an interstitial closes or fails, or directly when none is held.
     */
    private void proceedAfterAd() {
        if (launchNextAfterAd) {
            startActivity(nextIntent);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // With an ad held, finish shows it instead of closing. Dismissal then calls
        // proceedAfterAd, which, with the flag now false, calls finish again. Because the field
        // was cleared on show, that second call reaches super.finish.
        bannerAd.setVisibility(View.GONE);
        launchNextAfterAd = false;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.finish();
        }
    }

    private void showConsentForm() {
        URL privacyUrl = null;

        try {
            privacyUrl = new URL(getString(R.string.ybnkblgg1));
        } catch (MalformedURLException e) {
        }

        // Unlike ConsentActivity, this form only stores the choice and neither initializes ads nor
        // navigates.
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
                        if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED))
                        {
                            getSharedPreferences(consentPrefsName, Context.MODE_PRIVATE).edit()
                                    .putBoolean(personalizedAdsKey, false)
                                    .commit();
                        }

                        if (consentStatus.equals(ConsentStatus.PERSONALIZED))
                        {
                            getSharedPreferences(consentPrefsName, Context.MODE_PRIVATE).edit()
                                    .putBoolean(personalizedAdsKey, true)
                                    .commit();
                        }
                    }

                    // A form error leaves the stored choice unchanged.
                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }
                })
                .withNonPersonalizedAdsOption()
                .build();

        consentForm.load();
    }
}
