/*
 * Thank-you screen that shows a banner and loads an interstitial ad as soon as it opens. The
 * single AdRequest built in onCreate serves both the banner and the interstitial. The interstitial
 * is shown from its load callback, with this activity as host, as soon as it arrives. A failed
 * load only logs its message under the tag ContentValues.
 */
package com.obdelix.ali.mosabqa;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import ads.AdLoadError;
import ads.AdRequest;
import ads.InterstitialAd;
import ads.InterstitialAdLoadCallback;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

public class special_thanks extends AppCompatActivity {

    public AdView adView;
    public CardView card_ad2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_thanks);

        card_ad2 = findViewById(R.id.cardad2);

        adView = findViewById(R.id.adView);

        AdRequest adRequest;

        AdRequest.AdRequestBuilder builder2 = new AdRequest.AdRequestBuilder();
        adRequest = new AdRequest(builder2);

        card_ad2.setVisibility(View.VISIBLE);
        adView.loadAd(adRequest);

        // The ad unit id comes from the admob_interstetial_ad string resource.
        InterstitialAd.load(special_thanks.this, getString(R.string.admob_interstetial_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        interstitialAd.show(special_thanks.this);
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError loadAdError) {

                        Log.i("ContentValues", loadAdError.message);
                    }
                });
    }
}
