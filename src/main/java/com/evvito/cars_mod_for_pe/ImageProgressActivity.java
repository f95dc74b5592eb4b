/*
 * Shows an asset image picked by the item id passed in the intent and runs a two-phase simulated
 * progress bar on a worker thread. When the bar finishes, the user can continue to SplashActivity
 * after an interstitial ad. Ad requests follow a personalization flag kept in shared preferences,
 * which the consent form in the options menu updates. The interstitial is loaded on resume, and
 * the banner is loaded once that load succeeds or fails. Both continuing and finish() go through
 * the interstitial when one is ready, and its dismissal leads to proceedAfterAd.
 */
package com.evvito.cars_mod_for_pe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class ImageProgressActivity extends AppCompatActivity {

	public static final String PREFS_NAME = "Pw3viu5lc6";
	private static final String PERSONALIZED_ADS_KEY = "Sfnlhjt";
	String itemId;
	/**
	 * Fixed prefix placed before itemId in the asset file name.
	 */
	String imageSet = "3";
	private Button startButton;
	private Button continueButton;
	private TextView statusText;
	private ProgressBar progressBar;
	private Handler uiHandler = new Handler();
	/**
	 * Written by the worker thread and read by runnables posted to the UI thread; those runnables
	 * read the value when they run, not when they were posted.
	 */
	private int progressCount = 0;
	private boolean personalizedAds;
	/**
	 * Set by the continue button and cleared by finish(); proceedAfterAd uses it to choose between
	 * starting nextIntent and closing.
	 */
	private boolean launchNextOnClose;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	private Intent nextIntent;
	private ConsentForm consentForm;

	@Override
	public void onResume() {
		super.onResume();
		// A new ad is fetched only when none is held; onAdShowedFullScreenContent clears the
		// field, so coming back after a shown ad loads a fresh one.
		if (interstitialAd == null) loadInterstitialAd();
	}

	private void loadInterstitialAd() {
		AdRequest adRequest;
		// The "npa" = "1" extra asks AdMob for non-personalized ads when the stored flag is false.
		if (!personalizedAds) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}

		InterstitialAd.load(this, getString(R.string.Lzn3dolmrttodi), adRequest,
			new InterstitialAdLoadCallback() {
				@Override
				public void onAdFailedToLoad(LoadAdError error) {
					interstitialAd = null;
					loadBannerAd();
				}
				@Override
				public void onAdLoaded(InterstitialAd ad) {
					interstitialAd = ad;
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							proceedAfterAd();
						}
						@Override
						public void onAdShowedFullScreenContent() {
							// Cleared on show so that the finish() reached through proceedAfterAd
							// after dismissal calls super.finish() instead of showing the same ad
							// again.
							interstitialAd = null;
						}
						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							interstitialAd = null;
							proceedAfterAd();
						}
					});
					// The banner loads only after the interstitial outcome is known, on both the
					// success and the failure path.
					loadBannerAd();
				}
			});
	}

	private void loadBannerAd() {
		AdRequest adRequest;
		if (!personalizedAds) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		bannerAd.loadAd(adRequest);
		bannerAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				bannerAd.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				bannerAd.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gvpobyuyw, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Any exception here, such as having no app that can open the link, is swallowed, and the
		// item still counts as handled.
		try {
			switch (id) {
				case R.id.Tw4ifcjby:
					showConsentForm();
					break;
				case R.id.aoduhqqmb:
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Asnnoqez)));
					startActivity(browserIntent);
					break;
				case R.id.fem5icue:
					browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ybnkblgg1)));
					startActivity(browserIntent);
					break;
			}
		} catch (Exception e) { }

		return true;
	}

	private void showAdThenProceed() {
		// The banner is hidden before the full-screen ad; without an interstitial the flow goes
		// straight on.
		bannerAd.setVisibility(View.GONE);
		if (interstitialAd != null) {
			interstitialAd.show(ImageProgressActivity.this);
		} else {
			proceedAfterAd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yavb0pt7eukpx);

		bannerAd = findViewById(R.id.bannerAdView);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// With no stored choice, ads are personalized.
		personalizedAds = settings.getBoolean(PERSONALIZED_ADS_KEY, true);

		ImageView imageView = findViewById(R.id.U6mwfiyznvkleo8cw);
		itemId = getIntent().getStringExtra("Pejjbjk");
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// For example, itemId "7" gives "lscp0kbny/oxw5dxyp2y37.jpg". A missing extra is
		// concatenated as "null".
		imageView.setImageBitmap(loadAssetBitmap(this, "lscp0kbny/oxw5dxyp2y" + imageSet + itemId + ".jpg"));

		progressBar = findViewById(R.id.Pfigy4ihdm);
		statusText = findViewById(R.id.K7ueksk9j97r);
		startButton = findViewById(R.id.wwcv7d1);
		continueButton = findViewById(R.id.Jhyxyfi3vh0o);
		continueButton.setVisibility(View.INVISIBLE);

		// Phase one waits 971 ms, then takes 100 steps of 8 to 363 ms each (nextInt(356) gives 0
		// to 355). Phase two takes 100 steps of 5 to 232 ms. The second loop depends on the posted
		// reset to 0 having run during the 1233 ms sleep; if it has not, progressCount is still
		// 100 and the loop ends at once.
		Runnable progressRunnable = new Runnable() {
			@Override
			public void run() {
				SystemClock.sleep(971);
				while (progressCount < 100) {
					Random rand = new Random();
					progressCount++;
					SystemClock.sleep(rand.nextInt(356) + 8);
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(progressCount);
							statusText.setText(String.valueOf(progressCount) + getString(R.string.trp1w3sl8hila1nd));
						}
					});
				}

				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						progressCount = 0;
						statusText.setText(getString(R.string.imsrfn6xwgx9oq36d));
					}
				});

				SystemClock.sleep(1233);
				while (progressCount < 100) {
					Random rand = new Random();
					progressCount++;
					SystemClock.sleep(rand.nextInt(228) + 5);
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(progressCount);
							statusText.setText(String.valueOf(progressCount) + getString(R.string.B6jftfsxhn));
						}
					});
				}

				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						continueButton.setVisibility(View.VISIBLE);
						progressCount = 0;
						statusText.setText(getString(R.string.offy9epmd));
					}
				});
			}
		};

		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				continueButton.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				// Disabling start keeps a single worker thread running until the continue button
				// enables it again.
				startButton.setEnabled(false);
				new Thread(progressRunnable).start();
			}
		});

		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startButton.setEnabled(true);
				progressCount = 0;
				progressBar.setVisibility(View.INVISIBLE);
				continueButton.setVisibility(View.INVISIBLE);
				statusText.setText("");
				// The same item id is passed on, so the next screen gets the choice made on the
				// caller's screen.
				nextIntent = new Intent(ImageProgressActivity.this, SplashActivity.class);
				launchNextOnClose = true;
				nextIntent.putExtra("Pejjbjk", itemId);
				showAdThenProceed();
			}
		});
	}

	/**
	 * Returns null when the asset cannot be opened; a null bitmap leaves the ImageView empty.
	 */
	public static Bitmap loadAssetBitmap(Context context, String fileName) {
		AssetManager assetManager = context.getResources().getAssets();
		InputStream inputStream = null;
		Bitmap result = null;
		try {
			inputStream = assetManager.open(fileName);
			result = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Called after an interstitial closes or fails to show, or directly when no ad is loaded.
	 */
	private void proceedAfterAd() {
		if (launchNextOnClose) {
			startActivity(nextIntent);
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		bannerAd.setVisibility(View.GONE);
		launchNextOnClose = false;
		if (interstitialAd != null) {
			interstitialAd.show(ImageProgressActivity.this);
		} else {
			super.finish();
		}
	}

	private void showConsentForm() {
		URL privacyUrl = null;
		try {
			// A malformed URL leaves privacyUrl null and the form is still built.
			privacyUrl = new URL(getString(R.string.ybnkblgg1));
		} catch (MalformedURLException e) {
		}

		consentForm = new ConsentForm.Builder(this, privacyUrl)
			.withListener(new ConsentFormListener() {
				@Override
				public void onConsentFormLoaded() {
					consentForm.show();
				}
				@Override
				public void onConsentFormOpened() { }
				@Override
				public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
					// Other statuses, such as UNKNOWN, leave the stored flag as it was; the new
					// value applies only to ad requests made later, not to ads already loaded.
					if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
						getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putBoolean(PERSONALIZED_ADS_KEY, false).commit();
					}
					if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
						getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putBoolean(PERSONALIZED_ADS_KEY, true).commit();
					}
				}
				@Override
				public void onConsentFormError(String errorDescription) { }
			})
			.withPersonalizedAdsOption()
			.withNonPersonalizedAdsOption()
			.build();

		// The form is shown from onConsentFormLoaded, so show() runs only after this asynchronous
		// load completes.
		consentForm.load();
	}
}
