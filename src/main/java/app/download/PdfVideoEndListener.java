package app.download;

import com.obdelix.ali.mosabqa.Pdfreadingfromnet;

import ads.VideoPlayback;

/**
 * Video-end callback tied to one Pdfreadingfromnet. It only rewrites that reader's status text.
 */
public final class PdfVideoEndListener extends VideoPlayback.Callbacks {
  public final Pdfreadingfromnet pdfReader;

  public PdfVideoEndListener(Pdfreadingfromnet pdfreadingfromnet) {
    pdfReader = pdfreadingfromnet;
  }
    @Override
    public final void onVideoEnded() {
        pdfReader.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
