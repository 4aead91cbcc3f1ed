/*
 * Activity that only inflates activity_outbook2; its final onCreate leaves every view to the
 * layout.
 */
package com.obdelix.ali.mosabqa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Outbook2 extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbook2);
    }
}
