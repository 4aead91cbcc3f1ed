package l3;

import ads.AdLoadError;

/**
 * Stand-in for the ads SDK's interstitial load callback: i gets the loaded l3.a_2, g the error.
 */
public interface b_2 {
    void i(Object interstitialAd);

    void g(AdLoadError loadAdError);
}
