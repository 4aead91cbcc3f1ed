package androidx.fragment.app;

import android.app.DownloadManager;
import android.util.Log;

import java.io.File;

/**
 * Logs under tag where a download request saves its file, inside the app's external files folder.
 */
public final class l_2 {
    public static void a(DownloadManager.Request request, String dirType, String fileName, String tag) {
        Log.d(tag, dirType + File.separator + fileName);
    }
}
