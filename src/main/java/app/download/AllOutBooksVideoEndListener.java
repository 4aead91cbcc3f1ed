/*
 * Video callback holding one AllOutBooksLoader; when playback ends it replaces that loader's
 * videoStatusText with a fixed message. Other callbacks keep the base behaviour.
 */
package app.download;

import com.obdelix.ali.mosabqa.AllOutBooksLoader;

import ads.VideoPlayback;

public final class AllOutBooksVideoEndListener extends VideoPlayback.Callbacks {
  public final AllOutBooksLoader loader;

  public AllOutBooksVideoEndListener(AllOutBooksLoader allOutBooksLoader) {
    loader = allOutBooksLoader;
  }
    @Override
    public final void onVideoEnded() {
        loader.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
