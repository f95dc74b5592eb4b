/*
 * Shows a splash screen with an asset image picked by an intent extra, runs a timed progress bar
 * on a background thread, then offers a continue button that leads to MainActivity, with
 * interstitial and banner ads in between. onCreate reads the ad-personalization choice from shared
 * preferences, and onResume starts the interstitial load, whose callback then loads the banner
 * whether or not it succeeded. Pressing continue sets nextIntent and launchNext before
 * showInterstitial, so proceedToNext starts MainActivity once the ad is dismissed, fails to show
 * or is absent. The options menu opens two links from string resources and a consent form that
 * stores the personalization choice.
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

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class SplashActivity extends AppCompatActivity {

	/**
	 * Preference key for the personalized-ads flag, read with a default of true, so ads stay
	 * personalized until the consent form stores false.
	 */
	private static final String personalizedKey = "Sfnlhjt";
	public static final String PREFS_NAME = "Pw3viu5lc6";
	/**
	 * Joined with itemId to build the asset file name in onCreate.
	 */
	String imageSet = "1";
	String itemId;
	private Intent nextIntent;
	private ProgressBar progressBar;
	private TextView percentText;
	private TextView readyText;
	private Button continueButton;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	/**
	 * Read from preferences only in onCreate, so a choice saved by the consent form applies to
	 * requests built after the activity is created again.
	 */
	private boolean personalizedAds;
	/**
	 * Set by the continue button and cleared by finish(); proceedToNext uses it to choose between
	 * starting MainActivity and closing.
	 */
	private boolean launchNext;

	@Override
	public void onResume() {
		super.onResume();
		// Cleared when an ad shows or fails to load or show, so a later resume loads a fresh one
		// instead of reusing it.
		if (interstitialAd == null) {
			loadInterstitialAd();
		}
	}

	private void loadInterstitialAd() {
		AdRequest adRequest;
		// The "npa" extra with value "1" asks AdMob for non-personalized ads.
		if (!personalizedAds) {
			// Request non-personalized ads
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
				public void onAdFailedToLoad(@NonNull LoadAdError adError) {
					// The banner is still loaded here, so it loads after either outcome of the
					// interstitial request.
					interstitialAd = null;
					loadBannerAd();
				}

				@Override
				public void onAdLoaded(@NonNull InterstitialAd ad) {
					interstitialAd = ad;
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							proceedToNext();
						}

						@Override
						public void onAdShowedFullScreenContent() {
							// Cleared as soon as it shows, so it is never shown twice and onResume
							// can load another.
							interstitialAd = null;
						}

						@Override
						public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
							interstitialAd = null;
							proceedToNext();
						}
					});
					loadBannerAd();
				}
			});
	}

	private void loadBannerAd() {
		AdRequest adRequest;

		if(!personalizedAds){
			Bundle extras = new Bundle();
			extras.putString("npa", "1");

			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		}
		else{
			adRequest = new AdRequest.Builder()
					.build();
		}

		bannerAd.loadAd(adRequest);

		bannerAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {

				bannerAd.setVisibility(View.VISIBLE);

			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				// Hides the banner space when no ad fills it.
				bannerAd.setVisibility(View.GONE);
			}

		});

	}

	private ConsentForm consentForm;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.gvpobyuyw, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every branch returns true, including unmatched ids, marking the item as handled.
		switch(item.getItemId()){

			case R.id.fem5icue:
				try {
					// Exceptions, such as no app able to view the link, are swallowed, so the tap
					// then does nothing.
					Uri uri = Uri.parse(getString(R.string.ybnkblgg1));
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (Exception ignored) {
				}
				break;
			case R.id.aoduhqqmb:
				try {
					Uri uri = Uri.parse(getString(R.string.Asnnoqez));
					startActivity(new Intent(Intent.ACTION_VIEW, uri));

				} catch (Exception ignored) {
				}
				break;
			case R.id.Tw4ifcjby:

				try{
					showConsentForm();
				}catch(Exception ignored){}


				break;
		}

		return true;

	}
	/**
	 * Created during construction on the main thread, so runnables posted from the worker thread
	 * update views on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Incremented by the worker thread and read by the posted UI runnables; reset to 0 once
	 * loading completes.
	 */
	private int progress = 0;

	private void showInterstitial() {
		bannerAd.setVisibility(View.GONE);
		if (interstitialAd != null) {
			interstitialAd.show(SplashActivity.this);
		} else {
			proceedToNext();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.e111vjrzts1i5);
		bannerAd = findViewById(R.id.bannerAdView);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		personalizedAds = settings.getBoolean(personalizedKey, true);

		ImageView imageView = findViewById(R.id.U6mwfiyznvkleo8cw);

		Intent intent = getIntent();
		// If the asset for this id cannot be opened, loadAssetBitmap returns null and the view
		// shows no image.
		itemId = intent.getStringExtra("Pejjbjk");

		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// For example, imageSet "1" and itemId "5" give a file name ending in "15.jpg".
		String assetPath = "lscp0kbny/oxw5dxyp2y" + imageSet + itemId + ".jpg";
		Bitmap bitmap = loadAssetBitmap(this, assetPath);
		imageView.setImageBitmap(bitmap);

		progressBar = findViewById(R.id.Pfigy4ihdm);
		percentText = findViewById(R.id.K7ueksk9j97r);
		readyText = findViewById(R.id.Lqqcfeue);
		continueButton = findViewById(R.id.fpwyz6zqnbv);
		continueButton.setVisibility(View.INVISIBLE);

		// Simulated loading progress with random delays
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				SystemClock.sleep(971);

					// Each of the 100 steps sleeps nextInt(325) + 8, that is 8 to 332 ms, so
					// filling takes roughly 0.8 to 33 seconds after the initial 971 ms pause.
					while (progress < 100) {
						Random random = new Random();
						progress += 1;

						SystemClock.sleep(random.nextInt(333 - 8) + 8);

						handler.post(new Runnable() {
							@Override
							public void run() {
								progressBar.setProgress(progress);
								percentText.setText(String.valueOf(progress) + getString(R.string.Xk0dg6xlefvj9v));

							}
						});
					}

					handler.post(new Runnable() {

						@Override
						public void run() {
							// Runs after all progress updates, because the handler handles posted
							// runnables in order, so the button only appears at 100.
							readyText.setVisibility(View.VISIBLE);
							continueButton.setVisibility(View.VISIBLE);
							progress = 0;
							percentText.setText(getString(R.string.T6qvpssf29));
						}
					});

			}
		};

		progressBar.setVisibility(View.VISIBLE);
		Thread thread = new Thread(runnable);
		thread.start();

		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				nextIntent = new Intent(SplashActivity.this, MainActivity.class);
				launchNext = true;
				showInterstitial();
			}
		});
	}

	/**
	 * Returns null when the asset cannot be opened or decoded.
	 */
	public static Bitmap loadAssetBitmap(Context context, String assetPath) {
		AssetManager assetManager = context.getResources().getAssets();
		InputStream inputStream;
		Bitmap bitmap = null;
		try {
			inputStream = assetManager.open(assetPath);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Called after an interstitial is dismissed or fails to show, or directly when none is loaded.
	 */
	private void proceedToNext() {
		if (launchNext) {
			startActivity(nextIntent);
		} else {
			finish();
		}
	}
	@Override
	public void finish() {
		bannerAd.setVisibility(View.GONE);
		launchNext = false;

		if (interstitialAd != null) {
			interstitialAd.show(SplashActivity.this);
		} else {
			super.finish();
		}

	}
	private void showConsentForm() {
		URL privacyUrl = null;
		try {
			// An invalid link leaves privacyUrl null, and it is passed to the builder as is.
			privacyUrl = new URL(getString(R.string. ybnkblgg1));
		} catch (MalformedURLException e) {
		}

		consentForm = new ConsentForm.Builder(this, privacyUrl).withPersonalizedAdsOption()
				.withListener(new ConsentFormListener() {
					@Override
					public void onConsentFormLoaded() {
						// The form can only be shown after loading finishes, which load() at the
						// end starts.
						consentForm.show();
					}

					@Override
					public void onConsentFormOpened() {
					}

					@Override
					public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
						// Only PERSONALIZED and NON_PERSONALIZED write the flag; any other status
						// leaves the stored choice unchanged, and commit writes it before
						// returning.
						if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
							getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
									.edit()
									.putBoolean(personalizedKey, false)
									.commit();
						}
						if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
							getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
									.edit()
									.putBoolean(personalizedKey, true)
									.commit();
						}
					}

					@Override
					public void onConsentFormError(String errorDescription) {

					}
				})
				.withNonPersonalizedAdsOption()
				.build();

		consentForm.load();
	}
}
