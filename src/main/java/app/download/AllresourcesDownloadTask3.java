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

public final class AllresourcesDownloadTask3 extends AsyncTask {
    public final Allresources activity;
    public final DownloadManager downloadManager;

    @Override
    @SuppressLint("Range")
    public final Object doInBackground(Object[] oArr) {
        Uri uri = (Uri) oArr[0];
        // The file number is one more than chapterIndexes[3].
        // If chapterIndexes[3] is 0, the file is "Allresources 1.pdf".
        String fileName = "Allresources " + (activity.chapterIndexes[3] + 1) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(uri);
        DownloadDestinations.log(DownloadDestinations.configure(request, this.activity.getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, fileName),
                Environment.DIRECTORY_DOWNLOADS, fileName, "Sample _ path");
        // Every status query below filters on the id that enqueue returns.
        Long enqueue = this.downloadManager.enqueue(request);
        boolean downloading = true;
        // The loop ends once the status column reads successful, or returns on a failure. Each pass
        // opens and closes a fresh cursor.
        while (downloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(enqueue.longValue());
            Cursor cursor = this.downloadManager.query(query);
            // A failed download, or a cancelled one that has no row left, ends the task with 0.
            if (CursorUtil.failed(cursor)) {
                cursor.close();
                return Integer.valueOf(0);
            }
            // The multiplication happens before the division, in long, so precision and range
            // hold. 512000 of 1024000 bytes gives 512000*100/1024000 = 50.
            int intValue = ((int) CursorUtil.divideByTotal(CursorUtil.getColumnInt(cursor, "bytes_so_far") * 100L, cursor.getLong(cursor.getColumnIndex("total_size"))));
            Log.d("progressbar value>>>> ", String.valueOf(intValue));
            publishProgress(new Integer[]{Integer.valueOf(intValue)});
            // 8 is DownloadManager.STATUS_SUCCESSFUL
            if (cursor.getInt(cursor.getColumnIndex("status")) == 8) {
                downloading = false;
            }
            cursor.close();
        }
        // 100 tells onPostExecute that the file is there; a failure returned 0 above.
        return Integer.valueOf(100);
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Integer) obj);
        if ((Integer) obj == 0) {
            activity.downloadFailed(activity.chapterIndexes[3]);
            return;
        }
        AllresourcesToast.show(activity, "اكتمل التنزيل ..", 1);
        // This runs on the main thread after polling ends.
        activity.progressBarsArra[activity.chapterIndexes[3]].setVisibility(View.GONE);
        activity.chapterCards[activity.chapterIndexes[3]].setClickable(true);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        AllresourcesToast.show(activity, "بدء التنزيل ..", 0);
        activity.DownloadImageBtn[activity.chapterIndexes[3]].setVisibility(View.GONE);
        activity.progressBarsArra[activity.chapterIndexes[3]].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        super.onProgressUpdate((Integer[]) objArr);
        // This runs on the main thread, so views may be changed here but never from
        // doInBackground.
        activity.progressBarsArra[activity.chapterIndexes[3]].setProgress(((Integer[]) objArr)[0].intValue());
    }

    public AllresourcesDownloadTask3(Allresources allresources, DownloadManager downloadManager) {
        super();
        this.activity = allresources;
        this.downloadManager = downloadManager;
    }
}
