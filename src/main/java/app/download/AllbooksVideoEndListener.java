package app.download;

import com.obdelix.ali.mosabqa.Allbooks;

import ads.VideoPlayback;

/**
 * Video-end callback tied to one Allbooks instance. It only rewrites its status text.
 */
public final class AllbooksVideoEndListener extends VideoPlayback.Callbacks {
  public final Allbooks allbooks;

  public AllbooksVideoEndListener(Allbooks allbooksid) {
    allbooks= allbooksid;
  }
    @Override
    public final void onVideoEnded() {
        allbooks.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
