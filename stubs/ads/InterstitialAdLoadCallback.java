package ads;

/**
 * Stand-in for the ads SDK's interstitial load callback: it gets the loaded InterstitialAd, or the
 * error.
 */
public interface InterstitialAdLoadCallback {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(AdLoadError loadAdError);
}
