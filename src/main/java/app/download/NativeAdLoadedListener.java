package app.download;

import com.obdelix.ali.mosabqa.MainGameActivity;

import app.nativeads.LoadedNativeAd;

/**
 * Keeps the loaded native ad in MainGameActivity and hands its video callbacks to
 * MainVideoEndListener.
 */
public final class NativeAdLoadedListener implements LoadedNativeAd.OnNativeAdLoadedListener {
  public final MainGameActivity activity;

  public NativeAdLoadedListener(MainGameActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
    activity.nativeAd = nativeAd;
    nativeAd.getVideoPlayback().setCallbacks(new MainVideoEndListener(activity));
  }
}
