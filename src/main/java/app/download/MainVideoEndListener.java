/*
 * Video callback bound to one MainGameActivity: when playback ends, it writes a fixed message into
 * that activity's videoStatusText.
 */
package app.download;

import com.obdelix.ali.mosabqa.MainGameActivity;

import ads.VideoPlayback;

public final class MainVideoEndListener extends VideoPlayback.Callbacks {
  public final MainGameActivity activity;

  public MainVideoEndListener(MainGameActivity mainActivity) {
    activity = mainActivity;
  }
    @Override
    public final void onVideoEnded() {
        activity.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
