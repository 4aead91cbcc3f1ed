/*
 * Time-up screen with two ways out. The play-again button opens MainGameActivity and finishes this
 * screen, so back does not return to it. anotherpackage hands a fixed link to whatever app handles
 * ACTION_VIEW. onCreate binds both views, sets the click listener, and applies one font from the
 * app's assets to the title and the button.
 */
package com.obdelix.ali.mosabqa;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import info.hoang8f.widget.FButton;

public class Time_Up extends AppCompatActivity {

    public FButton playAgainButton;
    public TextView timeUpText;

    public void anotherpackage(View view) {
        Intent packageViewIntent = new Intent(Intent.ACTION_VIEW);
        String link = "https://drive.google.com/file/d/1t9xE9S9OoI-WGUSO2_RA0k4vGxS90M3r/view?usp=sharing";
        packageViewIntent.setData(Uri.parse(link));
        // startActivity throws ActivityNotFoundException if no installed app can handle the link.
        startActivity(packageViewIntent);
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time__up);
        playAgainButton = findViewById(R.id.playAgainButton);
        timeUpText = findViewById(R.id.timeUpText);
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainGame = new Intent(Time_Up.this, MainGameActivity.class);
                startActivity(mainGame);
                finish();
            }
        });
        // createFromAsset throws if no asset exists at this path, so the font file has to sit
        // under font/ in assets.
        Typeface rockwell = Typeface.createFromAsset(getAssets(), "font/shablagooital.ttf");
        timeUpText.setTypeface(rockwell);
        playAgainButton.setTypeface(rockwell);

    }
}
