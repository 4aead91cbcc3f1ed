/*
 * Keeps one fragment at a time in R.id.container, swapping it when a tab label is clicked, and
 * keeps the three labels' selected state in step with it. onCreate must fill tabs before the first
 * showTab call, because showTab reads the array.
 */
package com.obdelix.ali.mosabqa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.download.AboutFragment;
import app.download.ExitDialog;
import app.download.HomeFragment;
import app.download.SettingsFragment;

/**
 * Main screen: a tab each for HomeFragment, SettingsFragment and AboutFragment, Home first. Back
 * asks through ExitDialog before leaving.
 */
public class SplashScreen extends AppCompatActivity {

    public TextView[] tabs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_settings),
                findViewById(R.id.tab_about)};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
    }

    public final void showTab(int tab) {
        // Any index other than 0 or 1 gives AboutFragment; each call builds a new fragment, so
        // nothing carries over between switches.
        Fragment fragment = tab == 0 ? new HomeFragment() : tab == 1 ? new SettingsFragment() : new AboutFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so Back by itself does not finish the activity.
        new ExitDialog(this).show();
    }
}
