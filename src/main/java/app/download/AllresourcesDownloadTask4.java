/*
 * Downloads one PDF for the chapter slot held in chapterIndexes[4] of the Allresources activity
 * and mirrors its progress on that slot's views. onPreExecute hides the slot's download button and
 * shows its progress bar. doInBackground enqueues a DownloadManager request and polls its row,
 * publishing a percentage on each pass, and onProgressUpdate writes that percentage to the bar.
 * onPostExecute either reports the failed slot to the activity or hides the bar and makes the
 * chapter card clickable. All four callbacks read the same index, so chapterIndexes[4] must not
 * change while the task runs.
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

public final class AllresourcesDownloadTask4 extends AsyncTask {
    /**
     * Every callback uses chapterIndexes[4] from this activity to pick an entry in its view
     * arrays.
     */
    public final Allresources activity;
    /**
     * The same manager both enqueues and queries, so the id from enqueue matches the rows polled
     * later.
     */
    public final DownloadManager downloadManager;

    @Override
    @SuppressLint("Range")
    public final Object doInBackground(Object[] oArr) {
        // The first execute argument must be a Uri, or the cast throws on the background thread.
        Uri uri = (Uri) oArr[0];
        // If chapterIndexes[4] is 2, the file is "Allresources 3.pdf".
        String fileName = "Allresources " + (activity.chapterIndexes[4] + 1) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The value configure returns is handed to log along with the same directory and file
        // name.
        DownloadDestinations.log(DownloadDestinations.configure(request, this.activity.getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, fileName),
                Environment.DIRECTORY_DOWNLOADS, fileName, "Sample _ path");
        // This id is the only handle the polling queries below use to find the download's row.
        Long enqueue = this.downloadManager.enqueue(request);
        boolean downloading = true;
        // Polling stops at status 8 or on a failure. A fresh cursor is opened each pass.
        while (downloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(enqueue.longValue());
            Cursor cursor = this.downloadManager.query(query);
            // A failed download, or a cancelled one that has no row left, ends the task with 0.
            if (CursorUtil.failed(cursor)) {
                cursor.close();
                return Integer.valueOf(0);
            }
            // bytes_so_far is multiplied by 100 as a long before it is combined with total_size,
            // which keeps large byte counts from overflowing an int.
            int intValue = ((int) CursorUtil.divideByTotal(CursorUtil.getColumnInt(cursor, "bytes_so_far") * 100L, cursor.getLong(cursor.getColumnIndex("total_size"))));
            Log.d("progressbar value>>>> ", String.valueOf(intValue));
            // publishProgress passes the value to onProgressUpdate, which runs on the main thread.
            publishProgress(new Integer[]{Integer.valueOf(intValue)});
            // 8 is DownloadManager.STATUS_SUCCESSFUL
            if (cursor.getInt(cursor.getColumnIndex("status")) == 8) {
                downloading = false;
            }
            cursor.close();
        }
        // Reached only after the status column read 8.
        return Integer.valueOf(100);
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Integer) obj);
        // Only the 0 from the failure path ends early, and every other value counts as success.
        if ((Integer) obj == 0) {
            // The activity receives the failed slot's index. This method leaves that slot's
            // progress bar as it is.
            activity.downloadFailed(activity.chapterIndexes[4]);
            return;
        }
        AllresourcesToast.show(activity, "اكتمل التنزيل ..", 1);
        // Applied on the main thread once doInBackground returns.
        activity.progressBarsArra[activity.chapterIndexes[4]].setVisibility(View.GONE);
        activity.chapterCards[activity.chapterIndexes[4]].setClickable(true);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        AllresourcesToast.show(activity, "بدء التنزيل ..", 0);
        // A view set to GONE cannot be tapped, so this slot's button stays out of reach during the
        // download.
        activity.DownloadImageBtn[activity.chapterIndexes[4]].setVisibility(View.GONE);
        activity.progressBarsArra[activity.chapterIndexes[4]].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        super.onProgressUpdate((Integer[]) objArr);
        // The first element of the published array is the percentage computed in doInBackground.
        activity.progressBarsArra[activity.chapterIndexes[4]].setProgress(((Integer[]) objArr)[0].intValue());
    }

    public AllresourcesDownloadTask4(Allresources allresources, DownloadManager downloadManager) {
        super();
        this.activity = allresources;
        this.downloadManager = downloadManager;
    }
}
