package app.download;

import com.obdelix.ali.mosabqa.AllOutBooksLoader;

import ads.VideoPlayback;

/**
 * Video-end callback tied to one AllOutBooksLoader instance. It only rewrites its status text.
 */
public final class AllbooksVideoEndListener extends VideoPlayback.Callbacks {
  public final AllOutBooksLoader allbooks;

  public AllbooksVideoEndListener(AllOutBooksLoader allbooksid) {
    allbooks= allbooksid;
  }
    @Override
    public final void onVideoEnded() {
        allbooks.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
