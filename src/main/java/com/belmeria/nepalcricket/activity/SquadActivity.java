/*
 * Lists one team's players for a match, fetched through EspnCricinfoClient either as the full
 * squad or as the playing XI, depending on the type extra. The intent supplies seriesId, matchId,
 * teamId, teamName and type. onCreate starts the fetch, and the shared playingXiListener fills the
 * RecyclerView from the response and hides the progress animation. A SquadRefreshTask is posted
 * three seconds after creation.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.PlayingXiContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import androidx.appcompat.app.AppCompatActivity;

import app.cricket.ui.PlayingXiAdapter;

import callbacks.PlayingXiCallback;

import app.handlers.SquadBackClickListener;
import app.handlers.SquadRefreshTask;

public class SquadActivity extends AppCompatActivity {
    public RecyclerView squadRecycler;
    public EspnCricinfoClient squadLoader;
    public TextView titleText;
    public ImageView backButton;
    public LottieAnimationView progressAnimation;
    public AdView adView;
    public LinearLayout notAvailableLayout;

    /**
     * Both fetch modes report here. With two or more team entries, entry 0 is shown when its team
     * id equals the teamId extra (default 0); otherwise entry 1 is shown without its id being
     * compared. Example: teamId 5 with entries of ids 7 and 5 shows entry 1. With fewer than two
     * entries, the not-available layout appears instead.
     */
    public final PlayingXiCallback playingXiListener = new PlayingXiCallback() {
        public void onSuccess(PlayingXiContentModel playingXi) {
            try {
                if (playingXi.content.matchPlayers.teamPlayers.size() > 1) {
                    if (playingXi.content.matchPlayers.teamPlayers.get(0).getTeam().id == SquadActivity.this.getIntent().getIntExtra("teamId", 0)) {
                        SquadActivity.this.squadRecycler.setAdapter(new PlayingXiAdapter(SquadActivity.this, playingXi.content.matchPlayers.teamPlayers.get(0).players));
                        SquadActivity.this.squadRecycler.setHasFixedSize(true);
                        SquadActivity.this.squadRecycler.setLayoutManager(new LinearLayoutManager(SquadActivity.this));
                    } else {
                        SquadActivity.this.squadRecycler.setAdapter(new PlayingXiAdapter(SquadActivity.this, playingXi.content.matchPlayers.teamPlayers.get(1).players));
                        SquadActivity.this.squadRecycler.setHasFixedSize(true);
                        SquadActivity.this.squadRecycler.setLayoutManager(new LinearLayoutManager(SquadActivity.this));
                    }
                } else {
                    SquadActivity.this.notAvailableLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d("debugtag", "playingxi " + e.getLocalizedMessage());
            }
            SquadActivity.this.progressAnimation.setVisibility(View.GONE);
        }

        // Errors are only logged, so the progress animation stays visible.
        public void onError(String errorMessage) {
            Log.d("debugtag", errorMessage + "hi");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad);
        this.squadRecycler = findViewById(R.id.recyclerView);
        this.squadLoader = new EspnCricinfoClient(this);
        this.titleText = findViewById(R.id.matchTitle);
        this.backButton = findViewById(R.id.backBtn);
        this.progressAnimation = findViewById(R.id.progress);
        this.adView = findViewById(R.id.adView);
        this.notAvailableLayout = findViewById(R.id.notAvailable);
        int matchId = getIntent().getIntExtra("matchId", 0);
        int seriesId = getIntent().getIntExtra("seriesId", 0);
        // The type extra must be present because equals is called on it. Any value other than
        // squad fetches the playing XI.
        if (getIntent().getStringExtra("type").equals("squad")) {
            this.squadLoader.fetchSquadPlayers(this.playingXiListener, seriesId, matchId);
        } else {
            this.squadLoader.fetchPlayingXi(this.playingXiListener, seriesId, matchId);
        }
        this.titleText.setText(getIntent().getStringExtra("teamName"));
        this.backButton.setOnClickListener(new SquadBackClickListener(this));
        // new Handler() binds to the looper of the calling thread, here the main thread, so the
        // task runs there after 3000 ms.
        new Handler().postDelayed(new SquadRefreshTask(this), 3000);
    }
}
