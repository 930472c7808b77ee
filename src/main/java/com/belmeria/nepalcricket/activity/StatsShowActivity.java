/*
 * Shows one leaderboard for a cricket series, chosen by the "statType" text extra and the "cid"
 * int extra sent to this screen. onCreate maps the label to one StatsRepository request and hands
 * it the matching inner callback. Each callback turns the response rows into StatModel entries in
 * the shared statModels list. It then either attaches a new StatsAdapter and shows the main
 * layout, or shows the empty view, and it hides the progress animation in every outcome. Ad
 * loading runs separately and only when a saved preference allows it, and onBackPressed shows an
 * interstitial first when the interstitialAd field holds one.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.bdcrictime.StatResponseModel;
import com.belmeria.nepalcricket.miscellaneous.StatsRepository;
import com.belmeria.nepalcricket.models.StatModel;

import callbacks.StatsCallback;

import java.util.ArrayList;

import listeners.AdLoadCallback;
import listeners.BackClickListener;
import listeners.DelayedAdRunnable;

import adapters.StatsAdapter;

/**
 * Every field is public and each callback is an inner class, so callbacks read and write this
 * activity's views and list directly; the requests that trigger them are issued in onCreate only
 * after every view is bound.
 */
public class StatsShowActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public StatsRepository statsRepository;
    public TextView statTypeLabel;
    public ImageView backButton;
    public TextView subtitleView;
    public NestedScrollView mainLayout;
    public LottieAnimationView progressView;
    public AdView adView;
    /**
     * Series id read from the "cid" extra; it goes both into the repository request and into every
     * StatModel row built from the response.
     */
    public int seriesId;
    public TextView titleView;
    public TextView noOfMatchesView;
    public LinearLayout emptyView;
    public InterstitialAd interstitialAd;
    /**
     * Fallback series id used when the intent carries no "cid" extra, so a missing extra passes 0
     * to the repository instead of failing.
     */
    public static final int defaultCid = 0;
    /**
     * Single row list shared by all eleven callbacks and handed to each new StatsAdapter; every
     * load clears it first, so a second delivery replaces rows instead of appending to them.
     */
    public final ArrayList<StatModel> statModels = new ArrayList<>();
    /**
     * One callback instance per stat type, created with the activity; onCreate passes at most one
     * of them to the repository, chosen by the label.
     */
    public final HighestRunsCallback highestRunsCallback = new HighestRunsCallback();
    public final MostSixesCallback mostSixesCallback = new MostSixesCallback();
    public final MostFoursCallback mostFoursCallback = new MostFoursCallback();
    public final HighestAverageCallback highestAverageCallback = new HighestAverageCallback();
    public final HighestStrikeRateCallback strikeRateCallback = new HighestStrikeRateCallback();
    public final BestBowlingFiguresCallback bestFiguresCallback = new BestBowlingFiguresCallback();
    public final MostWicketsCallback mostWicketsCallback = new MostWicketsCallback();
    public final BestEconomyCallback economyCallback = new BestEconomyCallback();
    public final BestAverageCallback bestAverageCallback = new BestAverageCallback();
    /**
     * The two team callbacks take name and image from the team record instead of the player, and
     * put their second team figure in the matches column that onCreate relabels.
     */
    public final TeamWicketsCallback teamWicketsCallback = new TeamWicketsCallback();

    public final TeamRunsCallback teamRunsCallback = new TeamRunsCallback();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_stats_show);


        // Initialize views
        recyclerView = findViewById(R.id.recyclerView);
        // The repository gets the activity as its context; results come back only through the
        // callback passed to each get method.
        statsRepository = new StatsRepository(this);
        statTypeLabel = findViewById(R.id.statType);
        backButton = findViewById(R.id.backBtn);
        subtitleView = findViewById(R.id.statTypeText);
        mainLayout = findViewById(R.id.mainLayout);
        progressView = findViewById(R.id.progress);
        adView = findViewById(R.id.adView);
        // Shown by the callbacks when the request fails or returns no rows.
        emptyView = findViewById(R.id.matchNotAvailable);
        // Column header views; only the two team stat types change their text, and player stats
        // keep the layout's text.
        titleView = findViewById(R.id.title);
        noOfMatchesView = findViewById(R.id.noOfMatches);

        //Helper variables

        String selectedStatType = getIntent().getStringExtra("statType");
        // A missing extra leaves selectedStatType null; the label is still set, but both null
        // checks below then skip the request and the subtitle.
        statTypeLabel.setText(selectedStatType);
        // Read once here; every later request and row uses this value.
        seriesId = getIntent().getIntExtra("cid", defaultCid);

        //Loading stats as per selected stat type

        if (selectedStatType != null) {
            // Labels must match exactly, case and spaces included; an unknown label falls to
            // default, so no request is sent and no callback ever changes the progress, list or
            // empty views.
            switch (selectedStatType) {
                case "Most Fours":
                    statsRepository.getMostFours(mostFoursCallback, seriesId);
                    break;
                case "Most Wickets":
                    statsRepository.getMostWickets(mostWicketsCallback, seriesId);
                    break;
                case "Best Economy Rate":
                    statsRepository.getBestEconomy(economyCallback, seriesId);
                    break;
                case "Highest Strike Rate":
                    statsRepository.getHighestStrikeRate(strikeRateCallback, seriesId);
                    break;
                case "Team Wickets":
                    statsRepository.getTeamWickets(teamWicketsCallback, seriesId);
                    // For team wickets the row's matches slot holds runs (see
                    // TeamWicketsCallback), so this header reads "Runs".
                    noOfMatchesView.setText("Runs");
                    titleView.setText("Teams");
                    break;
                case "Highest Average":
                    statsRepository.getHighestAverage(highestAverageCallback, seriesId);
                    break;
                case "Most Sixes":
                    statsRepository.getMostSixes(mostSixesCallback, seriesId);
                    break;
                case "Highest Runs":
                    statsRepository.getHighestRuns(highestRunsCallback, seriesId);
                    break;
                case "Best Bowling Figures":
                    statsRepository.getBestBowlingFigures(bestFiguresCallback, seriesId);
                    break;
                // "Highest Average" and "Best Average" call different repository methods, but
                // their callbacks read the same average field.
                case "Best Average":
                    statsRepository.getBestAverage(bestAverageCallback, seriesId);
                    break;


                case "Team Runs":
                    statsRepository.getTeamRuns(teamRunsCallback, seriesId);
                    // Mirror of the team wickets case: the matches slot holds wickets here, so the
                    // header reads "Wickets".
                    noOfMatchesView.setText("Wickets");
                    titleView.setText("Teams");
                    break;

                default:
                    break;
            }
        }

        // The subtitle is cut at the first space and keeps that space, so "Most Fours" gives "
        // Fours" and "Best Economy Rate" gives " Economy Rate". Every label in the switch contains
        // a space; a label without one is shown whole, and no label leaves the subtitle empty.
        if (selectedStatType != null) {
            subtitleView.setText(selectedStatType.substring(Math.max(0, selectedStatType.indexOf(" "))));
        }


        // Interactions

        backButton.setOnClickListener(new BackClickListener(this));


        // Loading interstitial ad

        MobileAds.initialize(this, new AdInitListener());
        // Initialization is started before the load below, and its listener ignores the result, so
        // the load does not wait for it. Any exception from the preference read, the posted task
        // or the load request is printed and swallowed, letting onCreate finish normally.
        try {
            SharedPreferences sp = getSharedPreferences("ADS", Context.MODE_PRIVATE);
            // Ads stay off unless the "adBool" flag in the private "ADS" preferences is true; a
            // missing key counts as false.
            if (sp.getBoolean("adBool", false)) {
                // A Handler made with no arguments binds to the current thread's looper, which in
                // onCreate is the main thread, so the delayed task runs there after 3000 ms, about
                // three seconds.
                Handler handler = new Handler();
                handler.postDelayed(new DelayedAdRunnable(this), 3000);

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();


                // The load is asynchronous: this method returns before it completes, and
                // AdLoadCallback receives the outcome. This class itself only ever assigns null to
                // interstitialAd.
                InterstitialAd.load(this, this.getResources().getString(R.string.interstial_ad_unit), adRequest, new AdLoadCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per player with runs in the stat column. Example: a player with pid 42, 6
     * matches and 310 runs becomes StatModel(image address ending "42.png", short name, "6",
     * "310", seriesId).
     */
    class HighestRunsCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            // Cleared before filling, so rows from an earlier delivery do not remain; loadedData,
            // its response and its stats list must all be non-null, or the loop throws.
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                // The image address is a fixed base plus the player id and ".png"; nothing checks
                // that an image exists for that id.
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                // String.valueOf gives display text whatever the field's type; rows keep the
                // response order, because the loop never sorts.
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = String.valueOf(loadedData.response.stats.get(i).runs);
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                // A new adapter and layout manager are built on every load instead of refreshing
                // the old adapter.
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                // Fixed size tells RecyclerView that adapter changes won't alter its own
                // dimensions, so it can skip re-measuring on updates.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                // The progress view is hidden once the list is attached and visible.
                progressView.setVisibility(View.GONE);
            } else {
                // With no rows the empty view is shown and mainLayout is left as it was, so a
                // zero-length stats list looks the same as a failed request.
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            // Failure gives the same screen as an empty result; no error detail reaches this
            // method.
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as HighestRunsCallback, with the run6 field in the stat column. Example: run6 of
     * 14 over 5 matches gives matches "5" and stat "14".
     */
    class MostSixesCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            // Shares statModels with every other callback; clearing here discards whatever was
            // loaded before.
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = String.valueOf(loadedData.response.stats.get(i).run6);
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                // Hidden on both branches, so the animation stops in every outcome of this
                // callback.
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Identical to MostSixesCallback except that the stat column reads run4.
     */
    class MostFoursCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                // Only this line differs from the sixes callback.
                String stat = String.valueOf(loadedData.response.stats.get(i).run4);
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * The average field is assigned to String directly, so it is shown exactly as the response
     * formats it, with no String.valueOf conversion and no rounding here.
     */
    class HighestAverageCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                // A null average goes straight into the row, which then holds null as its stat
                // text.
                String stat = loadedData.response.stats.get(i).average;
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow, with the strike field copied as text the way HighestAverageCallback copies
     * average.
     */
    class HighestStrikeRateCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = loadedData.response.stats.get(i).strike;
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * The stat column holds bestinning, a text figure kept in the form the response gives; nothing
     * here parses or compares it.
     */
    class BestBowlingFiguresCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = loadedData.response.stats.get(i).bestinning;
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Player wickets go through String.valueOf like the runs callback. Example: 11 wickets in 4
     * matches gives stat "11" and matches "4".
     */
    class MostWicketsCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = String.valueOf(loadedData.response.stats.get(i).wickets);
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * econ is copied as text, like average and strike, so its formatting comes from the response.
     */
    class BestEconomyCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = loadedData.response.stats.get(i).econ;
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Same body as HighestAverageCallback, reading the same average field; only the repository
     * method chosen in onCreate differs.
     */
    class BestAverageCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).player.short_name;
                String imageUrl = "https://api.bdcrictime.com/players/" + loadedData.response.stats.get(i).player.pid + ".png";
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).matches);
                String stat = loadedData.response.stats.get(i).average;
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data

            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Rows come from the team record: abbr is the name and logo_url is used whole as the image
     * address, unlike the player callbacks that build an address from an id.
     */
    class TeamWicketsCallback implements StatsCallback {

        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            //Team wickets stats logic below
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).team.abbr;
                String imageUrl = loadedData.response.stats.get(i).team.logo_url;
                // Runs go into the matches slot to match the "Runs" header set in onCreate.
                // Example: 1520 runs and 63 wickets give matches "1520" and stat "63".
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).runs);
                String stat = String.valueOf(loadedData.response.stats.get(i).wickets);
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data
            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                progressView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of TeamWicketsCallback with the two figures swapped: wickets fill the matches slot
     * under the "Wickets" header, and runs fill the stat column.
     */
    class TeamRunsCallback implements StatsCallback {
        @Override
        public void onStatsLoaded(StatResponseModel loadedData) {
            statModels.clear();
            //Team runs stats logic below
            for (int i = 0; i < loadedData.response.stats.size(); i++) {
                String name = loadedData.response.stats.get(i).team.abbr;
                String imageUrl = loadedData.response.stats.get(i).team.logo_url;
                // Example: 63 wickets and 1520 runs give matches "63" and stat "1520".
                String noOfMatches = String.valueOf(loadedData.response.stats.get(i).wickets);
                String stat = String.valueOf(loadedData.response.stats.get(i).runs);
                statModels.add(new StatModel(imageUrl, name, noOfMatches, stat, seriesId));
            }

            //Generating list from data
            if (statModels.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, statModels);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                progressView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStatsError() {
            emptyView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * When an ad is held, a back press shows it instead of closing, and the screen closes through
     * the calls back into this method below. With no ad it is a normal back press.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    // Cleared first, so re-entry closes the screen instead of showing the ad
                    // again.
                    interstitialAd = null;
                    StatsShowActivity.this.onBackPressed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content was dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    // interstitialAd was already cleared in onAdShowedFullScreenContent, which the
                    // SDK calls before dismissal, so this call also reaches the default back
                    // handling.
                    StatsShowActivity.this.onBackPressed();
                }

                // The field is cleared before the call back into this method, so that nested call
                // takes the else branch and runs the default back handling while the ad is on
                // screen.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    interstitialAd = null;
                    StatsShowActivity.this.onBackPressed();
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            // Default handling, which normally finishes this activity.
            super.onBackPressed();
        }
    }
}
