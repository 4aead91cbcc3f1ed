package com.obdelix.ali.mosabqa;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import info.hoang8f.widget.FButton;

/**
 * Shown after a wrong answer: a message and a button that starts a new game.
 */
public class PlayAgain extends AppCompatActivity {

    public FButton playAgainButton;
    public TextView messageText;

    /**
     * The layout shown; it holds messageText and playAgainButton.
     */
    public int layout() {
        return R.layout.activity_play_again;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        playAgainButton = findViewById(R.id.playAgainButton);
        messageText = findViewById(R.id.messageText);
        playAgainButton.setOnClickListener(v -> {
            startActivity(new Intent(this, MainGameActivity.class));
            finish();
        });
        Typeface titleFont = Typeface.createFromAsset(getAssets(), "font/shablagooital.ttf");
        messageText.setTypeface(titleFont);
        playAgainButton.setTypeface(titleFont);
    }
}
