/*
 * Builds the about screen. It inflates the layout, adds a banner ad view to the ad container and
 * starts loading an ad. It then wires each contact or store row to a click handler that starts a
 * send or view intent. The ad container is made visible only from the ad's load callback. The two
 * store rows try the store app's market: scheme first and fall back to a web address if no
 * activity can handle it.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.obdelix.ali.mosabqa.R;
import com.google.android.gms.ads.AdView;

import ads.AdEventListener;
import ads.AdRequest;
import ads.AdSizes;

public class AboutFragment extends Fragment {
  /**
   * A new banner is created on each onCreateView call, so it belongs to the view that call
   * returns.
   */
  public AdView mAdView;

  /**
   * Kept as a field because the anonymous ad listener reads it later, after onCreateView has
   * returned.
   */
  public LinearLayout adContainer;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_about, container, false);

    // Size and unit id are set before the view is added and loaded.
    mAdView = new AdView(getContext());
    mAdView.setAdSize(AdSizes.BANNER);
    mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

    adContainer = (LinearLayout) view.findViewById(R.id.adContainer);
    adContainer.addView(mAdView);
    // The request is built from a fresh builder with no options set.
    AdRequest adRequest =
        new AdRequest(new AdRequest.AdRequestBuilder());
    mAdView.loadAd(adRequest);
    mAdView.setAdListener(new AdEventListener() {
      @Override
      public void onAdLoaded() {
        // Reveals the container only once an ad has actually loaded; until then its visibility is
        // whatever the layout gives it.
        adContainer.setVisibility(View.VISIBLE);
      }
    });


    LinearLayout share = (LinearLayout) view.findViewById(R.id.share);
    LinearLayout feedback = (LinearLayout) view.findViewById(R.id.feedback);
    LinearLayout facebook = (LinearLayout) view.findViewById(R.id.facebook);
    LinearLayout mail = (LinearLayout) view.findViewById(R.id.mail);
    CardView more = (CardView) view.findViewById(R.id.more);
    LinearLayout whatsapp = (LinearLayout) view.findViewById(R.id.whatsapp);

    LinearLayout instagram = (LinearLayout) view.findViewById(R.id.instagram);

    // Sends the store link as plain text through a chooser, so the user picks the target app on
    // every share.
    share.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.quiz");
        send.putExtra(Intent.EXTRA_SUBJECT, "تطبيق يحتوي على الاف الاسئلة المتنوعة في كل المجالات   ");
        startActivity(Intent.createChooser(send, getString(R.string.share_via)));
      }
    });

    // Opens this app's store listing. The market: URI needs a store app; when none is installed,
    // ActivityNotFoundException is caught and the same listing opens as a web page.
    feedback.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        try {
          startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.quiz")));
        } catch (ActivityNotFoundException exp) {
          startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.quiz")));
        }

      }
    });

    // Same fallback pattern as feedback, but for the publisher's list of apps.
    more.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        try {
          startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:sample_studio")));
        } catch (ActivityNotFoundException exp) {
          startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=sample_studio")));
        }
      }
    });


    whatsapp.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15555550100"));
        startActivity(intent);
      }
    });

    instagram.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.instagram.com/samplestudioapps"));
          startActivity(intent);
      }
    });

    facebook.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/samplestudioapps/"));
        startActivity(intent);
      }
    });

    // Subject, empty body and recipient travel as query parameters of the mailto URI. The chooser
    // lets the user pick a mail app.
    mail.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:?subject=Physics xi By sample_studio&body=&to=samplestudioapps@mail.example"));
        String title = "Send mail...";
        Intent chooser = Intent.createChooser(intent, title);
        startActivity(chooser);
      }
    });

    // Inflated with attachToRoot false, so the fragment's host attaches it.
    return view;
  }

}
