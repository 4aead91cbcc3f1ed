package app.download;

import com.obdelix.ali.mosabqa.AllOutBooksLoader;

import app.nativeads.LoadedNativeAd;

/**
 * Keeps the loaded native ad in AllOutBooksLoader and hands its video callbacks to
 * AllOutBooksVideoEndListener.
 */
public final class ImageLoadListener implements LoadedNativeAd.OnNativeAdLoadedListener {
  public final AllOutBooksLoader loader;

  public ImageLoadListener(AllOutBooksLoader allOutBooksLoader) {
    loader = allOutBooksLoader;
  }

  @Override
  public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
    loader.nativeAd = nativeAd;
    nativeAd.getVideoPlayback().setCallbacks(new AllOutBooksVideoEndListener(loader));
  }
}
