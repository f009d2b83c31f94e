package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener: InterstitialAd calls onAdClosed when its ad is
 * closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
