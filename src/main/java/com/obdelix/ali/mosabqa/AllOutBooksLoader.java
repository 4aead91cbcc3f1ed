/*
 * Screen that, when created, inflates its layout, requests two banner ads and a native ad, and
 * wires its tappable views to navigation. Both banners are requested through the one adView field,
 * and each card container is shown as soon as its request is sent. The native ad loader is built
 * with a listener for the loaded ad, options carrying the start-muted checkbox value, and a
 * failure listener that logs. The remaining public methods take a View, the signature layout click
 * attributes need, and each opens one fixed web address in whatever app handles it.
 */
package com.obdelix.ali.mosabqa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ads.AdRequest;
import app.ads.NativeAdLoader;
import app.ads.PlaybackOptions;
import androidx.appcompat.app.AppCompatActivity;
import app.download.AdLoadFailedLogListener;
import app.download.ImageLoadListener;
import app.internal.AdLogger;
import app.internal.NativeOptionsParcel;
import app.nativeads.LoadedNativeAd;
import app.parcels.PlaybackOptionsParcel;

import com.google.android.gms.ads.AdView;

import java.net.MalformedURLException;
import java.net.URL;

public class AllOutBooksLoader extends AppCompatActivity {

    /**
     * Holds the first banner only briefly; by the end of onCreate it refers to the adView1 banner.
     */
    public AdView adView;
    public CardView cardAd1;
    public CardView cardAd2;

    // The video options.
    public CheckBox startMutedCheckBox;
    public TextView videoStatusText;

    // The native ad.
    public LoadedNativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, or every lookup below returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alloutbooksloader);
        cardAd1=findViewById(R.id.cardad1);
        cardAd2=findViewById(R.id.cardad2);
        adView=findViewById(R.id.adView);
        // Every request in this class is built from a fresh, empty builder, so no extra targeting
        // or settings are attached.
        AdRequest adRequest =
                new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(adRequest);
        // The card becomes visible when the load starts, not when an ad arrives, so it can show
        // empty if the load fails.
        cardAd1.setVisibility(View.VISIBLE);

        // Reusing the field leaves the first banner loading in the layout but no longer reachable
        // through this activity's field.
        adView=findViewById(R.id.adView1);
        AdRequest adRequest22 =
                new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(adRequest22);
        cardAd2.setVisibility(View.VISIBLE);

        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);

        // The AdLoader used to load ads.
        NativeAdLoader.NativeAdLoaderBuilder adLoaderBuilder =
                new NativeAdLoader.NativeAdLoaderBuilder(this, getString(R.string.nativeAdId));
        // The loaded native ad is handed to this listener, which is given the activity.
        adLoaderBuilder.withLoadListener(new ImageLoadListener(this));

        // Native ad options carrying the start-muted video setting.
        PlaybackOptions.PlaybackOptionsBuilder playbackOptionsBuilder =
                new PlaybackOptions.PlaybackOptionsBuilder();
        // The checkbox is read once, here, so toggling it later has no effect on this load.
        playbackOptionsBuilder.startMuted = startMutedCheckBox.isChecked();
        PlaybackOptions playbackOptions = new PlaybackOptions(playbackOptionsBuilder);
        // The options call can throw RemoteException; catching and logging it lets setup continue
        // without these options applied.
        try {
            adLoaderBuilder.remoteBuilder.applyNativeAdOptions(
                    new NativeOptionsParcel(4, false, -1, false, 1,
                            new PlaybackOptionsParcel(playbackOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            AdLogger.error("Failed to specify native ad options", e);
        }

        adLoaderBuilder.withFailureListener(new AdLoadFailedLogListener());
        NativeAdLoader adLoader = adLoaderBuilder.build();
        // Only one native ad is requested per creation of this screen.
        adLoader.load(new AdRequest(new AdRequest.AdRequestBuilder()));

        // Clears the status text, so whatever the layout set there is not shown.
        videoStatusText.setText("");

        ImageView outbook1 = findViewById(R.id.outbook1);
        // Each book image opens its own screen on top of this one; this activity is not finished,
        // so Back returns here.
        outbook1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView outbook1 = findViewById(R.id.outbook1);

                Intent intent = new Intent(AllOutBooksLoader.this, Outbook1.class);
                startActivity(intent);
            }
        });

        ImageView outbook2 = findViewById(R.id.outbook2);
        outbook2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView outbook2 = findViewById(R.id.outbook2);

                Intent intent = new Intent(AllOutBooksLoader.this, Outbook2.class);
                startActivity(intent);
            }
        });

        ImageView outbook3 = findViewById(R.id.outbook3);
        outbook3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView outbook3= findViewById(R.id.outbook3);

                Intent intent = new Intent(AllOutBooksLoader.this, Outbook3.class);
                startActivity(intent);
            }
        });

        TextView textView = findViewById(R.id.gdrive);
        // The gdrive text opens the in-app web view screen rather than an outside browser.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = findViewById(R.id. gdrive);

                Intent intent = new Intent(AllOutBooksLoader.this, fromwebView.class);
                startActivity(intent);
            }
        });

        URL url;
        try {
            // create URL object
            url = new URL("https://sites.google.com/view/exampledev");

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    /* ---------------------------- Social ----------------------------------- */

    public void img_face(View view) {
        // Builds an implicit view intent from the address; the system picks the handling app, and
        // if none exists, startActivity throws ActivityNotFoundException, which nothing here
        // catches.
        String url = "http://www.facebook.com/exampledev";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void img_instagram(View view) {
        String url = "http://www.instagram.com/exampledev";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void img_telegram(View view) {
        String url = "http://www.telegram.me/exampledev";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void img_twitter(View view) {
        String url = "http://www.twitter.com/exampledev";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void img_website(View view) {
        // Like the other social handlers, this uses plain http, so the address is opened exactly
        // as written.
        String url = "http://www.exampledev.example";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void img_whatsapp(View view) {
        // Same pattern as above, with an https address.
        String url = "https://chat.whatsapp.com/INVITE_CODE";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void img_youtube(View view) {
        String url = "http://www.youtube.com/exampledev";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void moreapp(View view) {
        // Opens the developer's store listing page through the same view intent as the social
        // links.
        String url = "http://play.google.com/store/apps/dev?id=DEVELOPER_ID";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void privacy(View view) {
        // Opens the same address that onCreate builds as a URL object.
        String url = "https://sites.google.com/view/exampledev";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void youtubechanel(View view) {
        // Opens a channel page by id, unlike img_youtube, which opens a page by name.
        String url = "https://www.youtube.com/channel/CHANNEL_ID";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

}
