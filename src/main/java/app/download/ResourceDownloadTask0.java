package app.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.obdelix.ali.mosabqa.Resource;

import downloads.DownloadDestinations;
import util.FileNameBuilder;

/**
 * Downloads the file for the row held in urlIndices[0] and drives that row's progress bar.
 * Every callback reads the index again, so it must stay unchanged until onPostExecute.
 */
public final class ResourceDownloadTask0 extends AsyncTask<Uri, Integer, Integer> {
  public final DownloadManager downloadManager;

  public final Resource resource;

  public ResourceDownloadTask0(Resource resource,
                                   DownloadManager downloadManager) {
    this.resource = resource;
    this.downloadManager = downloadManager;
  }

  /**
   * Suppresses lint's Range check because getColumnIndex may return -1. The columns read are
   * DownloadManager's own.
   */
  @Override
  @SuppressLint({"Range"})
  protected Integer doInBackground(Uri... uris) {
    int progress = 0;
    boolean downloading = true;
    // File numbers are one-based: selected index 2 gives "Allresources 3.pdf".
    String fileName = FileNameBuilder.build("Allresources ",
            String.valueOf(resource.urlIndices[0]+1), ".pdf");
    // Only the first URI is used.
    Request request = new Request(uris[0]);
    Context con = resource.getApplicationContext();
    String Dest = Environment.DIRECTORY_DOWNLOADS;
    DownloadDestinations.log(DownloadDestinations.configure(request, con, Dest, fileName), Dest, fileName, "Sample _ path");
    Long downloadID = downloadManager.enqueue(request);
    // Poll the download until it reports success, publishing the percentage.
    while (downloading) {
      Query query = new Query();
      query.setFilterById(new long[]{downloadID.longValue()});
      Cursor cursor = downloadManager.query(query);
      // A failed download, or a cancelled one that has no row left, ends the task with 0.
      if (CursorUtil.failed(cursor)) {
        cursor.close();
        return Integer.valueOf(0);
      }
      // getColumnInt is evaluated first and moves the cursor to its row, which the later getInt
      // calls rely on. Multiplying by 100L keeps the product in long range for large files. For
      // example, 30,000,000 of 60,000,000 bytes gives 50.
      progress= (int) CursorUtil.divideByTotal(CursorUtil.getColumnInt(cursor, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR) * 100L, cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
      Log.d("progressbar value>>>> ", String.valueOf(progress));
      publishProgress(progress);
      // 8 is DownloadManager.STATUS_SUCCESSFUL
      if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == 8) {
        downloading = false;
      }
      cursor.close();
    }
    // 100 tells onPostExecute that the file is there; a failure returned 0 above.
    return Integer.valueOf(100);
  }

  @Override
  protected void onProgressUpdate(Integer... progress) {
    super.onProgressUpdate(progress);
    resource.progressBars[resource.urlIndices[0]].setProgress(progress[0].intValue());
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    // Duration 0 is Toast.LENGTH_SHORT.
    ResourceToast.show(resource,   "بدء التنزيل .." , 0);
    // Swaps the download button for the progress bar before background work starts.
    resource.downloadButtons[resource.urlIndices[0]].setVisibility(View.GONE);
    resource.progressBars[resource.urlIndices[0]] .setVisibility(View.VISIBLE);
  }

  @Override
  protected void onPostExecute(Integer progress) {
    super.onPostExecute(progress);
    if (progress.intValue() == 0) {
      resource.downloadFailed(resource.urlIndices[0]);
      return;
    }
    // Duration 1 is Toast.LENGTH_LONG.
    ResourceToast.show(resource,   "اكتمل التنزيل .." , 1);
    resource.progressBars[resource.urlIndices[0]].setVisibility(View.GONE);
    // The row becomes clickable again only after the loop has seen success.
    resource.chapterCards[resource.urlIndices[0]].setClickable(true);
  }
}
