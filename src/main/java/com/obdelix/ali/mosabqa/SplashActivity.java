/*
 * Shows the splash layout and starts a five-second SplashTimer that moves on when it finishes.
 * onDestroy cancels the timer, so leaving the splash early starts nothing.
 */
package com.obdelix.ali.mosabqa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public SplashTimer splashTimer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashTimer = new SplashTimer(this, 5000);
        splashTimer.start();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A splash closed before its 5 s are up opens nothing.
        splashTimer.cancel();
    }

}
