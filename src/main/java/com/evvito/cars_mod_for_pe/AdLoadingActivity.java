/*
 * Shows a bundled image for the item id passed in the launch intent, runs a two-phase simulated
 * progress bar on a worker thread, and puts an interstitial ad between this screen and
 * ImageProgressActivity. onResume starts an interstitial load whenever none is held, and the
 * load's success and failure callbacks both request the banner. The continue button sets
 * nextIntent and launchNextAfterAd before showInterstitial. proceedAfterAd is reached from the
 * ad's dismiss or show-failure callbacks, or directly when no ad is held, and then opens the next
 * screen or finishes. finish is overridden so that closing the screen also shows a held
 * interstitial first.
 */
package com.evvito.cars_mod_for_pe;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class AdLoadingActivity extends AppCompatActivity {
    /**
     * Public name of the preferences file that onCreate reads and the consent callback writes.
     */
    public static final String PREFS_NAME = "Pw3viu5lc6";
    private static final String personalizedAdsKey = "Sfnlhjt";
    String itemId;
    String imageSet = "2";
    /**
     * Built only by the continue button; proceedAfterAd starts it only while launchNextAfterAd is
     * true.
     */
    private Intent nextIntent;
    /**
     * Held from a successful load until the ad shows or fails to show; null means no ad is ready,
     * which makes onResume load again.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    /**
     * Set true by the continue button and cleared by finish, so after an ad closes, proceedAfterAd
     * either opens the next screen or closes this one.
     */
    private boolean launchNextAfterAd;
    private boolean personalizedAds;

    @Override
    public void onResume() {
        super.onResume();
        // The null check avoids reloading while an ad is held; because showing clears the field,
        // returning to this screen requests a fresh ad.
        if (this.interstitialAd == null) {
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest;
        // When the stored choice is false, the request carries the AdMob extra npa=1, which asks
        // for non-personalized ads; otherwise a plain request is built.
        if (!this.personalizedAds) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        InterstitialAd.load(this, getString(R.string.Lzn3dolmrttodi), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The banner is requested on both outcomes, so a failed interstitial still leaves
                // a banner attempt.
                AdLoadingActivity.this.interstitialAd = null;
                AdLoadingActivity.this.loadBannerAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdLoadingActivity.this.interstitialAd = interstitialAd;
                AdLoadingActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad shows, so onResume loads a new ad and a later
                        // finish call reaches super.finish.
                        AdLoadingActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The flow resumes here: proceedAfterAd opens the next screen, or calls
                        // finish, which now finds no ad and closes the activity.
                        AdLoadingActivity.this.proceedAfterAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdLoadingActivity.this.interstitialAd = null;
                        AdLoadingActivity.this.proceedAfterAd();
                    }
                });
                AdLoadingActivity.this.loadBannerAd();
            }
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest;
        if (!this.personalizedAds) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        // The listener shows the banner when it loads and removes it from the layout when it
        // fails.
        this.bannerAdView.loadAd(adRequest);
        this.bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLoadingActivity.this.bannerAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLoadingActivity.this.bannerAdView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gvpobyuyw, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // One menu id opens the consent form and two others open string-resource URLs in an
        // external viewer; exceptions such as no matching activity are swallowed, and every item
        // returns true.
        if (id != R.id.Tw4ifcjby) {
            if (id != R.id.aoduhqqmb) {
                if (id == R.id.fem5icue) {
                    Uri uri = Uri.parse(getString(R.string.ybnkblgg1));
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                    }
                }
            } else {
                Uri uri = Uri.parse(getString(R.string.Asnnoqez));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                }
            }
        } else {
            try {
                showConsentForm();
            } catch (Exception e) {
            }
        }
        return true;
    }

    private void showInterstitial() {
        // The banner is hidden before the full-screen ad; when no ad is held, the flow goes
        // straight to proceedAfterAd.
        this.bannerAdView.setVisibility(View.GONE);
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Created while the activity is built on the main thread, so posted runnables run on the UI
     * thread and may touch views.
     */
    private Handler uiHandler = new Handler();
    /**
     * Counts from 0 to 100 in each phase; the worker thread writes it and the posted UI runnables
     * read it.
     */
    private int progressValue = 0;
    private ProgressBar progressBar;
    private TextView progressText;
    private Button continueButton;
    private Button startButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.edx5thhzfffp);
        this.bannerAdView = findViewById(R.id.bannerAdView);
        // A missing value means personalized ads. It is read only here, so a consent choice applies
        // from the next onCreate.
        this.personalizedAds = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean(personalizedAdsKey, true);
        ImageView imageView = findViewById(R.id.U6mwfiyznvkleo8cw);
        this.itemId = getIntent().getStringExtra("Pejjbjk");
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The asset name is a fixed prefix, then imageSet, then itemId, then .jpg; imageSet 2 and
        // item id 5 give a name ending in 25.jpg. A missing file yields a null bitmap and an empty
        // view.
        imageView.setImageBitmap(loadAssetBitmap(this, "lscp0kbny/oxw5dxyp2y" + this.imageSet + this.itemId + ".jpg"));
        this.progressBar = findViewById(R.id.Pfigy4ihdm);
        this.progressText = findViewById(R.id.K7ueksk9j97r);
        this.startButton = findViewById(R.id.wwcv7d1);
        this.continueButton = findViewById(R.id.Jhyxyfi3vh0o);
        // Stays hidden until both progress phases complete.
        this.continueButton.setVisibility(View.INVISIBLE);
        // Runs two simulated progress phases with random delays, then reveals the continue button
        final Runnable progressTask = new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(971);
                while (AdLoadingActivity.this.progressValue < 100) {
                    Random random = new Random();
                    AdLoadingActivity.this.progressValue++;
                    // Each step waits 8 to 347 ms because nextInt(340) returns 0 to 339, so the
                    // 100 steps take roughly 0.8 to 34.7 seconds.
                    SystemClock.sleep(random.nextInt(340) + 8);
                    AdLoadingActivity.this.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AdLoadingActivity.this.progressBar.setProgress(AdLoadingActivity.this.progressValue);
                            AdLoadingActivity.this.progressText.setText(AdLoadingActivity.this.progressValue + AdLoadingActivity.this.getString(R.string.Caaisam));
                        }
                    });
                }
                AdLoadingActivity.this.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The second loop depends on this reset running during the 1233 ms sleep
                        // that follows, because progressValue stays 100 until it does.
                        AdLoadingActivity.this.progressValue = 0;
                        AdLoadingActivity.this.progressText.setText(AdLoadingActivity.this.getString(R.string.kvv1jftxb));
                    }
                });
                SystemClock.sleep(1233);
                while (AdLoadingActivity.this.progressValue < 100) {
                    Random random = new Random();
                    AdLoadingActivity.this.progressValue++;
                    // Phase two steps wait 5 to 211 ms, about 0.5 to 21.1 seconds in total.
                    SystemClock.sleep(random.nextInt(207) + 5);
                    AdLoadingActivity.this.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AdLoadingActivity.this.progressBar.setProgress(AdLoadingActivity.this.progressValue);
                            AdLoadingActivity.this.progressText.setText(AdLoadingActivity.this.progressValue + AdLoadingActivity.this.getString(R.string.Frchzzii5kfy));
                        }
                    });
                }
                AdLoadingActivity.this.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the last step update is posted, so the continue button
                        // appears with the final message and the counter reset for the next run.
                        AdLoadingActivity.this.continueButton.setVisibility(View.VISIBLE);
                        AdLoadingActivity.this.progressValue = 0;
                        AdLoadingActivity.this.progressText.setText(AdLoadingActivity.this.getString(R.string.Xnqvhe8ht69swns));
                    }
                });
            }
        };
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdLoadingActivity.this.continueButton.setVisibility(View.INVISIBLE);
                AdLoadingActivity.this.progressBar.setVisibility(View.VISIBLE);
                // Disabling start blocks a second worker thread until continue enables the button
                // again.
                AdLoadingActivity.this.startButton.setEnabled(false);
                // The sleeps run on a new thread so the UI thread is never blocked.
                new Thread(progressTask).start();
            }
        });
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdLoadingActivity.this.startButton.setEnabled(true);
                AdLoadingActivity.this.progressValue = 0;
                AdLoadingActivity.this.progressBar.setVisibility(View.INVISIBLE);
                AdLoadingActivity.this.continueButton.setVisibility(View.INVISIBLE);
                AdLoadingActivity.this.progressText.setText("");
                AdLoadingActivity.this.nextIntent = new Intent(AdLoadingActivity.this, ImageProgressActivity.class);
                AdLoadingActivity.this.launchNextAfterAd = true;
                // Passes the item id on under the same extra key that onCreate read it from.
                AdLoadingActivity.this.nextIntent.putExtra("Pejjbjk", AdLoadingActivity.this.itemId);
                // The flag and intent are set first, so the ad's dismissal, or the direct path
                // when no ad is held, opens the next screen instead of finishing.
                AdLoadingActivity.this.showInterstitial();
            }
        });
    }

    /**
     * Opens the asset and decodes it; on an IOException such as a missing file it logs the trace
     * and returns null, and decodeStream also returns null for undecodable data.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        Bitmap bitmap;
        AssetManager assets = context.getResources().getAssets();
        try {
            InputStream inputStream = assets.open(assetPath);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Reached from the ad callbacks, and from showInterstitial when no ad is held.
     */
    private void proceedAfterAd() {
        if (this.launchNextAfterAd) {
            startActivity(this.nextIntent);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        this.bannerAdView.setVisibility(View.GONE);
        this.launchNextAfterAd = false;
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            super.finish();
        }
    }

    private ConsentForm consentForm;

    private void showConsentForm() {
        URL privacyUrl;
        try {
            // Uses the same string resource that one menu item opens as a link; a malformed value
            // gives a null URL.
            privacyUrl = new URL(getString(R.string.ybnkblgg1));
        } catch (MalformedURLException e) {
            privacyUrl = null;
        }
        // Offers both the personalized and the non-personalized option; the form shows itself once
        // it has loaded.
        this.consentForm = new ConsentForm.Builder(this, privacyUrl).withPersonalizedAdsOption().withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                AdLoadingActivity.this.consentForm.show();
            }

            @Override
            public void onConsentFormOpened() {
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Only the two explicit statuses are stored, so any other status leaves the
                // preference unchanged; commit writes synchronously before it returns.
                if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
                    AdLoadingActivity.this.getSharedPreferences(AdLoadingActivity.PREFS_NAME, MODE_PRIVATE).edit().putBoolean(AdLoadingActivity.personalizedAdsKey, false).commit();
                }
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    AdLoadingActivity.this.getSharedPreferences(AdLoadingActivity.PREFS_NAME, MODE_PRIVATE).edit().putBoolean(AdLoadingActivity.personalizedAdsKey, true).commit();
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
            }
        }).withNonPersonalizedAdsOption().build();
        // Starts fetching the form; display waits for onConsentFormLoaded, and load errors are
        // ignored.
        this.consentForm.load();
    }
}
