/*
 * Shows a vertical, fixed-size RecyclerView of videos: onCreate adds one VideoItem built from an
 * iframe HTML string to the videos vector and hands that vector to a VideoAdapter.
 */
package com.obdelix.ali.mosabqa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Vector;

import app.download.VideoAdapter;
import app.download.VideoItem;

public class Allvideos2 extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Vector<VideoItem> videos = new Vector<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allvideos2);

        recyclerView = findViewById(R.id.recyclerView);
        // setHasFixedSize(true) lets RecyclerView skip relayout of the list itself when items
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        videos.add(new VideoItem("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/Olh04ArlN-0\" frameborder=\"0\" allowfullscreen></iframe>"));

        VideoAdapter v = new VideoAdapter(videos);
        recyclerView.setAdapter(v);

    }
}
