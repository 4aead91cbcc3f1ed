package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's start-up: there is nothing to start, so it reports done at once.
 */
public final class MobileAds {
    public static void a(Context context, g3.b_2 listener) {
        listener.a();
    }
}
