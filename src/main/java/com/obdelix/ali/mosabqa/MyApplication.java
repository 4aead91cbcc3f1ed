package com.obdelix.ali.mosabqa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import ads.AdLoadError;
import ads.AdRequest;

/**
 * Loads one interstitial when the app starts; adManager shows it as the splash hands over to
 * SplashScreen.
 */
public class MyApplication extends Application {

    public AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AdManager();
        adManager.load(this);
    }

    /**
     * Told once when the ad flow is over, shown or not.
     */
    public interface OnAdFlowCompleteListener {
        void onComplete();
    }

    public static final class AdManager {
        public l3.a_2 interstitialAd;

        public void load(Context context) {
            l3.a_2.b(context, context.getString(R.string.admob_interstetial_ad),
                    new AdRequest(new AdRequest.AdRequestBuilder()), new l3.b_2() {
                        @Override
                        public void i(Object ad) {
                            interstitialAd = (l3.a_2) ad;
                        }

                        @Override
                        public void g(AdLoadError loadAdError) {
                            Log.i("MyApplication", loadAdError.message);
                        }
                    });
        }

        /**
         * Shows the loaded interstitial over activity, if one has loaded, then completes the flow.
         */
        public void showAdAndProceedTo(Activity activity, OnAdFlowCompleteListener listener) {
            if (interstitialAd != null) {
                interstitialAd.e(activity);
                interstitialAd = null;
            }
            listener.onComplete();
        }
    }
}
