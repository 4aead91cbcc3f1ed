/*
 * Ad listener bound to one MainGameActivity: when an ad fails to load, it formats the error's
 * domain, code and message and shows them in a short toast.
 */
package app.download;

import android.widget.Toast;

import com.obdelix.ali.mosabqa.MainGameActivity;

import ads.AdEventListener;
import ads.AdLoadError;

public final class MainNativeAdFailListener extends AdEventListener {
  public final MainGameActivity activity;

  public MainNativeAdFailListener(MainGameActivity mainActivity) {
    activity = mainActivity;
  }
    @Override
    public final void onAdFailedToLoad(AdLoadError loadError) {
        String error = String.format("domain: %s, code: %d, message: %s", loadError.domain, loadError.code, loadError.message);
        Toast.makeText(activity, "Failed to load native ad with error " + error, Toast.LENGTH_SHORT).show();
    }
}
