/*
 * Downloads one PDF for the entry at activity.chapterIndexes[9] and mirrors its progress on that
 * entry's views. onPreExecute hides the download button and shows the bar. doInBackground enqueues
 * a DownloadManager request and polls its row, publishing one percent per pass, which
 * onProgressUpdate writes into the bar. onPostExecute then either reports a 0 result to the
 * activity or hides the bar and enables the chapter card.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.obdelix.ali.mosabqa.Allresources;

import downloads.DownloadDestinations;
import util.FileNameBuilder;

/**
 * Downloads the file for chapterIndexes[9] and drives that entry's download button, progress bar and
 * open button.
 */
public final class AllresourcesDownloadTask9 extends AsyncTask<Uri, Integer, Integer> {

    public final DownloadManager downloadManager;

    /**
     * Every callback rereads chapterIndexes[9], so that slot must keep its value while the task
     * runs, or other entries' views get updated.
     */
    public final Allresources activity;

    public AllresourcesDownloadTask9(Allresources allresources, DownloadManager downloadManager) {
        this.activity = allresources;
        this.downloadManager = downloadManager;
    }

    @Override
    @SuppressLint({"Range"})
    public final Integer doInBackground(Uri[] uris) {
        // The file number is the stored index plus one, so an index of 9 gives "Allresources ",
        // "10" and ".pdf".
        String fileName = FileNameBuilder.build("Allresources ", String.valueOf(activity.chapterIndexes[9] + 1), ".pdf");
        // Only the first Uri passed to execute is used.
        DownloadManager.Request request = new DownloadManager.Request(uris[0]);
        DownloadDestinations.log(DownloadDestinations.configure(request, activity.getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, fileName),
                Environment.DIRECTORY_DOWNLOADS, fileName, "Samir _ path");
        Long downloadId = Long.valueOf(this.downloadManager.enqueue(request));
        boolean downloading = true;
        // Poll the download and publish its progress in percent until it ends
        while (downloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId.longValue());
            Cursor cursor = this.downloadManager.query(query);
            // A failed download, or a cancelled one that has no row left, ends the task with 0.
            if (CursorUtil.failed(cursor)) {
                cursor.close();
                return 0;
            }
            // 100L makes the product a long, so byte counts above about 21 million do not wrap as
            // int; 900000 of 1000000 bytes passes 90000000 and 1000000.
            int percent = (int) CursorUtil.divideByTotal(CursorUtil.getColumnInt(cursor, "bytes_so_far") * 100L, cursor.getLong(cursor.getColumnIndex("total_size")));
            Log.d("progressbar value>>>> ", String.valueOf(percent));
            publishProgress(Integer.valueOf(percent));
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                downloading = false;
            }
            // Each pass opens a fresh cursor, so closing it here keeps at most one open.
            cursor.close();
        }
        // onPostExecute treats any result other than 0 as completion.
        return 100;
    }

    @Override
    public final void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (result.intValue() == 0) {
            activity.downloadFailed(activity.chapterIndexes[9]);
            return;
        }
        AllresourcesToast.show(this.activity, "اكتمل التنزيل ..", 1);
        // The download button hidden in onPreExecute stays hidden on success.
        activity.progressBarsArra[activity.chapterIndexes[9]].setVisibility(View.GONE);
        activity.chapterCards[activity.chapterIndexes[9]].setClickable(true);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        AllresourcesToast.show(this.activity, "بدء التنزيل ..", 0);
        // This runs on the UI thread before doInBackground, so the bar is visible before the first
        // percent arrives.
        activity.DownloadImageBtn[activity.chapterIndexes[9]].setVisibility(View.GONE);
        activity.progressBarsArra[activity.chapterIndexes[9]].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressUpdate(Integer[] progress) {
        super.onProgressUpdate(progress);
        activity.progressBarsArra[activity.chapterIndexes[9]].setProgress(progress[0].intValue());
    }
}
