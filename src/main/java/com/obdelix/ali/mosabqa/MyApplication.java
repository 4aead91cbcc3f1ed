package com.obdelix.ali.mosabqa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import ads.AdLoadError;
import ads.AdRequest;
import ads.InterstitialAd;
import ads.InterstitialAdLoadCallback;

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
        public InterstitialAd interstitialAd;

        public void load(Context context) {
            InterstitialAd.load(context, context.getString(R.string.admob_interstetial_ad),
                    new AdRequest(new AdRequest.AdRequestBuilder()), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(AdLoadError loadAdError) {
                            Log.i("MyApplication", loadAdError.message);
                        }
                    });
        }

        /**
         * Shows the loaded interstitial over activity, if one has loaded, then completes the flow.
         */
        public void showAdAndProceedTo(Activity activity, OnAdFlowCompleteListener listener) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
                interstitialAd = null;
            }
            listener.onComplete();
        }
    }
}
