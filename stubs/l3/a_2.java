package l3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial ad (an ad service, not rebuilt here): a load posts its
 * result on the main looper, and showing it shows nothing.
 */
public final class a_2 {
    public final String adUnitId;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdLoadError error = AdLoadError.forNetwork(context);
            if (error == null) {
                callback.i(new a_2(adUnitId));
            } else {
                callback.g(error);
            }
        });
    }

    public void e(Activity activity) {
    }
}
