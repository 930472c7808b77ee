/*
 * Plays one YouTube video whose link arrives in the intent. onCreate strips the watch-URL prefix
 * to get the video id. The player listener loads that id once the player reports ready, then hides
 * the progress bar. A full-screen listener pairs system UI flags with orientation: entering hides
 * the status and navigation bars and forces landscape, and leaving keeps only a stable layout and
 * forces portrait. The player view follows the activity lifecycle as an observer and is released
 * on destroy.
 */
package com.belmeria.nepalcricket.activity;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belmeria.nepalcricket.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

public class YtPlayerActivity extends AppCompatActivity {

    public YouTubePlayerView youTubePlayerView;
    public ProgressBar progressBar;
    public static final int zeroValue = 0;

    @Override
    public void onBackPressed() {
        // Back always leaves, whatever state the player or full screen is in.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_player);

        RelativeLayout ytLayout = findViewById(R.id.ytLayout);

        progressBar = findViewById(R.id.ytProgress);

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The view is registered as a lifecycle observer so it receives the activity's lifecycle
        // events without extra calls from this class.
        getLifecycle().addObserver(youTubePlayerView);

        String videoId = getIntent().getStringExtra("link").replace("https://www.youtube.com/watch?v=", "");

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Playback starts at second 0. videoId is captured from onCreate as an effectively
                // final local.
                youTubePlayer.loadVideo(videoId, 0);
                progressBar.setVisibility(View.GONE);
            }
        });

        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                zeroValue
                                        | SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                        | SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                        | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // This replaces the whole flag set instead of clearing single bits, so both bars
                // come back at once.
                getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the activity's own teardown has run.
        youTubePlayerView.release();
    }
}
