package app.download;

import com.obdelix.ali.mosabqa.AllOutBooksLoader;

import ads.VideoPlayback;

/**
 * Video-end callback tied to one AllOutBooksLoader. It only rewrites that reader's status text.
 */
public final class PdfVideoEndListener extends VideoPlayback.Callbacks {
  public final AllOutBooksLoader pdfReader;

  public PdfVideoEndListener(AllOutBooksLoader pdfreadingfromnet) {
    pdfReader = pdfreadingfromnet;
  }
    @Override
    public final void onVideoEnded() {
        pdfReader.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
