/*
 * Runs one DownloadManager download on an AsyncTask and mirrors it in the views that urlIndices[5]
 * selects on the Resource screen. onPreExecute hides that row's download button and shows its
 * progress bar. doInBackground enqueues the request and polls its row, publishing a percentage
 * each pass, until the download succeeds or the failure check returns. onPostExecute then receives
 * 100 or 0. Every callback reads urlIndices[5] again, so the entry must hold steady for the whole
 * task.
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

import com.obdelix.ali.mosabqa.Resource;
import util.FileNameBuilder;
import downloads.DownloadDestinations;

/**
 * Downloads one PDF with DownloadManager and shows its progress in the views picked by
 * urlIndices[5].
 */
public final class ResourceDownloadTask5 extends AsyncTask
{
    public final DownloadManager downloadManager;
    public final Resource resources;

    @Override
    @SuppressLint({"Range"})

    public final Object doInBackground(Object[] uri)
    {
        Uri[] downloadUri = {(Uri) uri[0]};
        // The name uses urlIndices[5] plus one, so a stored 3 passes "4" to the builder.
        String fileName = FileNameBuilder.build("Allresources ", String.valueOf(
                resources.urlIndices[5] + 1), ".pdf");
        DownloadManager.Request request = new DownloadManager.Request(downloadUri[0]);
        // The request is configured before enqueue, and configure's result is passed to log with
        // the same folder and name.
        DownloadDestinations.log(DownloadDestinations.configure(request, resources.getApplicationContext(),
                Environment.DIRECTORY_DOWNLOADS, fileName),
                Environment.DIRECTORY_DOWNLOADS, fileName, "Tarek _ path");
        Long downloadId = downloadManager.enqueue(request);
        boolean downloading = true;
        while (downloading)
        {
            DownloadManager.Query query = new DownloadManager.Query();       // create new query
            query.setFilterById(downloadId);            // for every loop create a new query object
            Cursor cursor = downloadManager.query(query);       // download object will query the download information
            // A failed download, or a cancelled one that has no row left, ends the task with 0.
            if (CursorUtil.failed(cursor)) {
                cursor.close();
                return 0;
            }
            int columnInt = CursorUtil.getColumnInt(cursor, "bytes_so_far");
            // bytes_so_far is widened to long before the multiply by 100, so 30000000 bytes gives
            // 3000000000 without overflowing int. The helper's result is cast to int.
            int downloadedPercent = (int) CursorUtil.divideByTotal(((long) columnInt) * 100, cursor.getLong(cursor.getColumnIndex("total_size")));
            Log.d("progressbar value>>>> ", String.valueOf(downloadedPercent));
            // This is sent before the status check, so the pass that sees success still reports.
            publishProgress(new Integer[]{downloadedPercent});
            // 8 is DownloadManager.STATUS_SUCCESSFUL; a failure has returned above.
            if (cursor.getInt(cursor.getColumnIndex("status")) == 8)
            {
                downloading = false;
            }
            cursor.close();
        }
        return 100;
    }

    @Override
    public final void onPostExecute(Object result)
    {
        super.onPostExecute((Integer) result);
        if ((Integer) result == 0) {
            // On 0 the toast is skipped, and the row is left to downloadFailed.
            resources.downloadFailed(resources.urlIndices[5]);
            return;
        }
        ResourceToast.show(resources, "اكتمل التنزيل ..", 1);
        resources.progressBars[resources.urlIndices[5]].setVisibility(View.GONE);
        // On success the bar is hidden and the card enabled, while the download button stays
        // hidden.
        resources.chapterCards[resources.urlIndices[5]].setClickable(true);
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        ResourceToast.show(resources, "بدء التنزيل ..", 0);
        resources.downloadButtons[resources.urlIndices[5]].setVisibility(View.GONE);
        resources.progressBars[resources.urlIndices[5]].setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgressUpdate(Object[] progressValue)
    {
        // The cast relies on the Integer[] published in doInBackground.
        Integer[] values = (Integer[]) progressValue;
        super.onProgressUpdate(values);
        resources.progressBars[resources.urlIndices[5]].setProgress(values[0]);
    }


    public ResourceDownloadTask5(Resource resources, DownloadManager downloadManager)
    {
        super();
        this.resources = resources;
        this.downloadManager = downloadManager;
    }
}
