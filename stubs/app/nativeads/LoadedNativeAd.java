package app.nativeads;

import ads.VideoPlayback;

/**
 * Stand-in for the ads SDK's loaded native ad: a blank ad with a video controller.
 */
public final class LoadedNativeAd {
    private final VideoPlayback videoPlayback = new VideoPlayback();

    public VideoPlayback getVideoPlayback() {
        return videoPlayback;
    }

    /** Gets each native ad that a NativeAdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd nativeAd);
    }
}
