/*
 * Shows the matches of one cricket series, either upcoming or finished, as chosen by the launching
 * intent. onCreate binds the views, reads the series id and the flag, titles the toolbar, and asks
 * EspnCricinfoClient for the series matches with one of two callbacks. That callback later fills
 * the shared matches list, sorts it using timeHelper, and swaps the progress animation for the
 * list or the empty view. A stored preference may also schedule an ad runnable three seconds
 * later.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import java.util.ArrayList;

import handlers.BackButtonClickListener;
import handlers.ActivityAdDelayRunnable;

import utils.TimeHelper;

public class SeriesMatchShowActivity extends AppCompatActivity {
    public int seriesId;
    public boolean upcoming;
    public TextView toolbarTitle;
    public RecyclerView matchesRecycler;
    public LottieAnimationView progressAnimation;
    public LinearLayout emptyView;
    /**
     * This list is shared with both callbacks, which append fetched matches here and hand the same
     * list to the adapter.
     */
    public final ArrayList<Match> matches = new ArrayList<>();
    public AdView adView;
    /**
     * Both callbacks are built at construction with a reference to this activity, so they exist
     * before onCreate starts a fetch.
     */
    public final UpcomingMatchesCallback upcomingCallback = new UpcomingMatchesCallback(this);
    public final FinishedMatchesCallback finishedCallback = new FinishedMatchesCallback(this);
    public ImageView backButton;
    public EspnCricinfoClient matchesRepository;
    public TimeHelper timeHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_match_show);

        matchesRecycler = findViewById(R.id.liveRecycler);
        matchesRepository = new EspnCricinfoClient(this);
        // This must be assigned before the fetch below, because the callbacks' comparators read it
        // when sorting.
        timeHelper = new TimeHelper();
        progressAnimation = findViewById(R.id.progress);
        emptyView = findViewById(R.id.matchNotAvailable);
        toolbarTitle = findViewById(R.id.toolbarText);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);
        // The id is 0 when the intent carries no "seriesId" extra.
        seriesId = getIntent().getIntExtra("seriesId", 0);
        upcoming = Boolean.parseBoolean(getIntent().getStringExtra("upcoming"));

        if (getIntent().getStringExtra("upcoming").equals("true")) {
            toolbarTitle.setText("Upcoming Matches");
            matchesRepository.fetchSeriesMatches(upcomingCallback, seriesId, upcoming);
        } else {
            toolbarTitle.setText("Finished Matches");
            matchesRepository.fetchSeriesMatches(finishedCallback, seriesId, upcoming);
        }
        backButton.setOnClickListener(new BackButtonClickListener(this));

        try{
            // Ads are scheduled only when the "adBool" flag in the private "ADS" preferences is
            // true, and the flag defaults to false. Any exception here is printed and swallowed,
            // so the screen still opens.
            SharedPreferences preference = getSharedPreferences("ADS", Context.MODE_PRIVATE);
            boolean adBool = preference.getBoolean("adBool", false);
            if(adBool){
                new Handler().postDelayed(new ActivityAdDelayRunnable(this),3000);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
