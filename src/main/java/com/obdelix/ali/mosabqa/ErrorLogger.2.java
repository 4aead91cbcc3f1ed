package com.obdelix.ali.mosabqa;

import android.util.Log;

import v2.c_2;

/**
 * Receives a Throwable and writes it to the debug log only.
 */
public final class ErrorLogger implements c_2 {
    @Override
    public final void a(Throwable t) {
        Log.d("Karim _ error :  ___  ", t.toString());

    }
}
