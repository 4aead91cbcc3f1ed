package downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Points a download at the app's external files folder.
 */
public final class DownloadDestinations {
    public static DownloadManager.Request configure(DownloadManager.Request request, Context context,
                                                    String dirType, String fileName) {
        return request.setDestinationInExternalFilesDir(context, dirType, fileName);
    }

    /**
     * Logs under tag where a download request saves its file, inside the app's external files
     * folder.
     */
    public static void log(DownloadManager.Request request, String dirType, String fileName, String tag) {
        Log.d(tag, dirType + File.separator + fileName);
    }
}
