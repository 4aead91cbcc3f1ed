package app.internal;

import android.util.Log;

/**
 * Stand-in for the ads SDK's error log.
 */
public final class AdLogger {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
