/*
 * Logs each Throwable passed to onError at debug level; loadPdf installs it as the viewer's
 * errorHandler.
 */
package com.obdelix.ali.mosabqa;

import android.util.Log;

import listener.ErrorHandler;

public final class ErrorLogger implements ErrorHandler {
    @Override
    public void onError(Throwable t) {
        Log.d("Nadir _ error :  ___  " , t.toString());

    }
}
