package downloads;

import android.app.DownloadManager;
import android.content.Context;

/**
 * Points a download at the app's external files folder.
 */
public final class DownloadDestinations {
    public static DownloadManager.Request configure(DownloadManager.Request request, Context context,
                                                    String dirType, String fileName) {
        return request.setDestinationInExternalFilesDir(context, dirType, fileName);
    }
}
