/*
 * Ad-event listener overriding only the load-failure callback, which formats the error's domain,
 * code and message into a local string.
 */
package app.download;

import ads.AdEventListener;
import ads.AdLoadError;

public final class AdLoadFailedLogListener extends AdEventListener {
    @Override
    public final void onAdFailedToLoad(AdLoadError loadError) {
        // The formatted error text is not used.
        String error = String.format("domain: %s, code: %d, message: %s", loadError.domain, loadError.code, loadError.message);
    }
}
