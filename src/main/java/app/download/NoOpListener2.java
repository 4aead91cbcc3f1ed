package app.download;

import app.nativeads.LoadedNativeAd;

/**
 * Implements onNativeAdLoaded with an empty body, so every callback is ignored.
 */
public final class NoOpListener2 implements LoadedNativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(LoadedNativeAd source) {
    }
}
