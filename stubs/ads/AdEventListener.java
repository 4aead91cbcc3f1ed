package ads;

/**
 * Stand-in for the ads SDK's ad listener: the ad stand-ins call it once a request ends.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError loadError) {
    }
}
