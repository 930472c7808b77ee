/*
 * Full-screen stream player: on creation it inflates the layout, puts a media controller over the
 * video view, points the view at the address passed in the intent and starts playback at once.
 */
package com.belmeria.nepalcricket.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.belmeria.nepalcricket.R;

/**
 * Plays the live stream whose address is the "LiveUrl" extra.
 */
public class LivePlayer extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        videoView = findViewById(R.id.liveVideo);
        videoView.setMediaController(new MediaController(this));
        // The starting intent must carry this extra, because Uri.parse throws on a null string.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("LiveUrl")));
        videoView.start();
    }
}
