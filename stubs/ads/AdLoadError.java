package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ads SDK's load error. The ad stand-ins serve no real ad: a request loads while
 * the device has a connected network and fails with a network error otherwise.
 */
public final class AdLoadError {
    public final String domain;
    public final int code;
    public final String message;

    public AdLoadError(String domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    /** The error a request meets now, or null while a network is connected. */
    public static AdLoadError forNetwork(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new AdLoadError("ads", 2, "Network error");
    }
}
