/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is reached. */
package com.google.ads.mediation.admob;

/** Keys the AdMob network extras of an AdRequest. */
public class AdMobAdapter {
}
