/*
 * The home screen fragment inflates its layout, starts the ads SDK and wires three views to open
 * other screens. The chapter card opens Allresources, the notes card opens MainGameActivity, and
 * the allvideos2 text opens Allvideos2. Each click builds a new explicit Intent, so the listeners
 * share no state.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.obdelix.ali.mosabqa.Allresources;
import com.obdelix.ali.mosabqa.Allvideos2;
import com.obdelix.ali.mosabqa.MainGameActivity;
import com.obdelix.ali.mosabqa.R;
import com.google.android.gms.ads.MobileAds;

import ads.InitializationListener;

public class HomeFragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and take no arguments.
     */
    public HomeFragment() {
        // Required empty public constructor
    }
    /**
     * Listener that does nothing once the ads SDK has started. It exists only to be passed to
     * MobileAds.initialize.
     */
    static final class AdInitListener implements InitializationListener {
        AdInitListener() {
        }

        @Override
        public final void onInitializationComplete() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // This runs on every onCreateView, that is, each time the view is rebuilt. requireContext
        // throws if the fragment is not attached.
        MobileAds.initialize(requireContext(), new AdInitListener());
        CardView chapterCard = view.findViewById(R.id.chapter);
        chapterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Allresources.class);
                startActivity(intent);
            }
        });
        // The card with id notes is the one that opens the game screen.
        CardView game = view.findViewById(R.id.notes);
        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainGameActivity.class);
                startActivity(intent);
            }
        });
        TextView videosText = view.findViewById(R.id.allvideos2);
        videosText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Allvideos2.class);
                startActivity(intent);
            }
        });
        // attachToRoot was false, so the fragment manager adds this view to container itself.
        return view;
    }
}
