/*
 * Counts down from the time it is given and, when it finishes, opens SplashScreen from the splash
 * activity. If the application is a MyApplication, its adManager gets the activity first, and
 * SplashScreen opens only when the ad flow reports completion. Any other application class opens
 * SplashScreen at once.
 */
package com.obdelix.ali.mosabqa;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity; // مرجع للنشاط

    public SplashTimer(SplashActivity splashActivity, long millisInFuture) {
        // The tick interval is fixed at 1000 ms; only the total time comes from the caller.
        super(millisInFuture, 1000);
        this.activity = splashActivity; // تخزين السياق من النشاط المستدعي
    }

    @Override
    public void onFinish() {

        Application app = this.activity.getApplication();


        if (!(app instanceof MyApplication)) {
            Context context = this.activity;
            context.startActivity(new Intent(context, SplashScreen.class));
            return;
        }

        ((MyApplication) app).adManager.showAdAndProceedTo(
                this.activity,
                new MyApplication.OnAdFlowCompleteListener() {
                    @Override
                    public void onComplete() {

                        Context context = SplashTimer.this.activity;
                        context.startActivity(new Intent(context, SplashScreen.class));
                    }
                }
        );
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // The value is computed and then dropped, so a tick has no effect.
        long seconds = millisUntilFinished / 1000;

    }
}
