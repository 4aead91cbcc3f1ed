/*
 * The settings screen fragment loads a banner ad into adView0 and wires four cards, each opening
 * its own screen through a new explicit Intent. The privacy card opens Privacypolicy, term opens
 * term, suggest opens ContactForm and thanks opens special_thanks. The adView reference is the
 * only state it keeps.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.obdelix.ali.mosabqa.ContactForm;
import com.obdelix.ali.mosabqa.Privacypolicy;
import com.obdelix.ali.mosabqa.R;
import com.obdelix.ali.mosabqa.special_thanks;
import com.obdelix.ali.mosabqa.term;
import com.google.android.gms.ads.AdView;

import ads.AdRequest;

public class SettingsFragment extends Fragment {


    /**
     * Unlike the cards, the ad view is kept as a field, so it stays reachable after onCreateView
     * returns. A new ad is requested each time the view is created.
     */
    public AdView adView;

    /**
     * The framework needs this constructor to recreate the fragment, so it must stay public and
     * take no arguments.
     */
    public SettingsFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        adView = view.findViewById(R.id.adView0);
        AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(adRequest);
        // Each card found here is used only to attach its click listener.
        CardView Privacy = view.findViewById(R.id.privacy);
        Privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Privacypolicy.class);
                startActivity(intent);
            }
        });
        CardView termCard = view.findViewById(R.id.term);
        termCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), term.class);
                startActivity(intent);
            }
        });
        CardView suggest = view.findViewById(R.id.suggest);
        suggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactForm.class);
                startActivity(intent);
            }
        });

        CardView thanks = view.findViewById(R.id.thanks);
        thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), special_thanks.class);
                startActivity(intent);
            }
        });
        // The returned view carries the ad and all four listeners.
        return view;
    }


}
