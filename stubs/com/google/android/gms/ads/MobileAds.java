package com.google.android.gms.ads;

import android.content.Context;

import ads.InitializationListener;

/**
 * Stand-in for the ads SDK's start-up: there is nothing to start, so it reports done at once.
 */
public final class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }
}
