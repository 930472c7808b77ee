/*
 * Shows one cricket series: its live matches in a horizontal paged carousel, a shortened points
 * table, upcoming and completed match lists, four top-player stat cards, an optional boundary
 * section and a banner ad. onCreate reads the series and competition ids from the launching intent
 * and starts every request, passing a callback field as the listener for each. It also wires the
 * see-all links to detail screens that carry those ids. Each callback fills a list or adapter and
 * makes its section visible, so sections appear in whatever order responses arrive. Shimmer
 * placeholders cover the live and stats sections until data comes. A background thread restarts
 * the screen ten seconds after each start while it is in front, and onDestroy interrupts that
 * thread.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.bdcrictime.StatResponseModel;
import com.belmeria.nepalcricket.espnapi.CurrentMatchesContentModel;
import com.belmeria.nepalcricket.espnapi.EspnStandingResponseModel;
import com.belmeria.nepalcricket.espnapi.Match;
import com.belmeria.nepalcricket.espnapi.MatchesContentModel;
import com.belmeria.nepalcricket.espnapi.PointsTableUpdate;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;
import com.belmeria.nepalcricket.miscellaneous.SeriesApi;
import com.belmeria.nepalcricket.miscellaneous.StatsRepository;
import com.belmeria.nepalcricket.models.StatModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.relex.circleindicator.CircleIndicator2;

import app.cricket.ui.LiveMatchAdapter;
import app.cricket.ui.MatchAdapter;
import app.cricket.ui.MatchListAdapter;
import app.cricket.ui.PointsTableAdapter;
import adapters.TopBatsmanAdapter;

import callbacks.BoundaryListener;
import callbacks.CurrentMatchesCallback;
import callbacks.MatchesCallback;
import callbacks.SeriesLiveListener;
import callbacks.StandingsCallback;
import callbacks.StatsCallback;

import utils.TimeHelper;

/**
 * Expects the intent extras "series" for the toolbar title, "seriesId", "cid" and "boundary". Both
 * ids fall back to 0 when absent. "boundary" is read with startsWith, so the launcher has to
 * supply it.
 */
public class SeriesActivity extends AppCompatActivity {

    public SeriesApi seriesApi;
    public CircleIndicator2 pageIndicator;
    public RecyclerView liveMatchesRecycler, topBatsmenRecycler, pointsTableRecycler;
    public RecyclerView nextMatchesRecycler, completedMatchesRecycler;
    public CardView liveShimmer;
    /**
     * Backs liveMatchesAdapter. The live callback refills and sorts this same list instance
     * instead of replacing it, so the adapter sees the changes once notified.
     */
    public ArrayList<Match> liveMatches = new ArrayList<>();
    /**
     * Rows from every standings group, at most four per group, appended in group order and shown
     * by a single PointsTableAdapter.
     */
    public ArrayList<PointsTableUpdate> pointsTableRows = new ArrayList<>();
    public LiveMatchAdapter liveMatchesAdapter;
    public LinearLayout liveMatchesLayout, pointsTableLayout, statsLayout;
    public LinearLayout statsNotAvailable, matchesNotAvailable;
    public ShimmerFrameLayout statsShimmer;
    public TopBatsmanAdapter statsAdapter;

    public StatsRepository statsLoader;

    public MatchListAdapter upcomingMatchesAdapter;
    public MatchAdapter completedMatchesAdapter;
    public TimeHelper timeHelper;

    public PagerSnapHelper snapHelper;
    public CardView nextMatchesCard, completedMatchesCard;
    public View firstAdView, secondAdView;
    public TextView seeAllPointsTable, seeAllStats, upcomingSeeMore, finishedSeeMore;

    public ImageView backButton;

    /**
     * seriesId keys the match, standings and series-live requests and the extras for the matches
     * and points screens. competitionId keys the four stat requests, each StatModel and the stats
     * list screen.
     */
    public int seriesId, competitionId;

    public TextView toolbarTitle;

    public FrameLayout adLayout;
    public AdView adView;

    /**
     * Shared by the four stat callbacks. Each success appends one card and then builds a new
     * TopBatsmanAdapter over the whole list.
     */
    public ArrayList<StatModel> statsModels = new ArrayList<>();
    public EspnCricinfoClient matchesLoader;
    public TextView sixesText, foursText;

    public ConstraintLayout boundaryLayout;
    public ArrayList<com.belmeria.nepalcricket.espnapi.Stat> espnStats = new ArrayList<>();
    /**
     * Becomes true once the live callback has shown at least one match. While it is true, a
     * further delivery clears liveMatches before refilling it so entries are not doubled, and a
     * delivery with no matches resets it to false.
     */
    public boolean refreshPending = false;
    /**
     * Passed to fetchSeriesLive. It overrides no callbacks, so this activity adds no handling of
     * series-live results.
     */
    public final SeriesLiveListener emptyLiveListener = new SeriesLiveListener() {
    };
    /** Restarts the screen after ten seconds; onDestroy interrupts it. */
    public Thread reloadThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        nextMatchesCard = findViewById(R.id.nextMatches);
        completedMatchesCard = findViewById(R.id.completedMatches);
        liveMatchesRecycler = findViewById(R.id.liveMatchesHomeRecycler);
        topBatsmenRecycler = findViewById(R.id.topBatsmanRecycler);
        RecyclerView newsRecycler = findViewById(R.id.newsRecycler);
        pageIndicator = findViewById(R.id.indicator);
        pointsTableRecycler = findViewById(R.id.ptsRecycler);
        seeAllPointsTable = findViewById(R.id.seeAllPointsTable);
        liveMatchesLayout = findViewById(R.id.liveMatchesLayout);
        pointsTableLayout = findViewById(R.id.ptsTableLayout);
        LinearLayout newsLayout = findViewById(R.id.newsLayout);
        statsLayout = findViewById(R.id.statsLayout);
        liveShimmer = findViewById(R.id.liveShimmer);
        sixesText = findViewById(R.id.six);
        foursText = findViewById(R.id.four);
        snapHelper = new PagerSnapHelper();
        statsShimmer = findViewById(R.id.statsLayoutShimmer);
        statsNotAvailable = findViewById(R.id.statsNotAvailable);
        firstAdView = findViewById(R.id.ad1);
        secondAdView = findViewById(R.id.ad2);
        adLayout = firstAdView.findViewById(R.id.constraint).findViewById(R.id.adLayout);
        adView = findViewById(R.id.adView);
        seriesApi = new SeriesApi(this);
        toolbarTitle = findViewById(R.id.toolbarText);
        backButton = findViewById(R.id.backBtn);
        boundaryLayout = findViewById(R.id.boundaryLayoutMain);
        completedMatchesRecycler = findViewById(R.id.completedMatchesRecycler);
        nextMatchesRecycler = findViewById(R.id.nextMatchesRecycler);
        seeAllStats = findViewById(R.id.seeAllStats);
        matchesNotAvailable = findViewById(R.id.matchesNotAvailable);
        upcomingSeeMore = findViewById(R.id.upcomingSeeMore);
        finishedSeeMore = findViewById(R.id.finishedSeeMore);
        // The extras are read after every view lookup, because the title text view must exist
        // before setText.
        toolbarTitle.setText(getIntent().getStringExtra("series"));
        seriesId = getIntent().getIntExtra("seriesId", 0);
        competitionId = getIntent().getIntExtra("cid", 0);
        matchesLoader = new EspnCricinfoClient(this);
        // Completed and upcoming lists use the same request for seriesId, with the last flag false
        // here and true on the next line. Each response goes to its own callback.
        matchesLoader.fetchSeriesMatches(completedMatchesListener, seriesId, false);
        matchesLoader.fetchSeriesMatches(upcomingMatchesListener, seriesId, true);

        statsLoader = new StatsRepository(this);
        timeHelper = new TimeHelper();

        // A "boundary" value beginning with "false" hides the boundary section and sends no
        // request. Any other value, such as "true", asks seriesApi for boundary data and shows the
        // section at once.
        if (getIntent().getStringExtra("boundary").startsWith("false")) {
            boundaryLayout.setVisibility(View.GONE);
        } else {
            seriesApi.loadBoundary(boundaryListener);
            boundaryLayout.setVisibility(View.VISIBLE);
        }
        // Live matches come from the general current-matches feed and are narrowed to this series
        // inside liveMatchesListener. Standings, by contrast, are requested by seriesId directly.
        matchesLoader.fetchCurrentMatches(liveMatchesListener);
        matchesLoader.fetchStandings(pointsTableListener, seriesId);
        liveMatchesAdapter = new LiveMatchAdapter(this, liveMatches);
        liveMatchesRecycler.setAdapter(liveMatchesAdapter);
        liveMatchesRecycler.setHasFixedSize(true);
        liveMatchesRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper makes the horizontal list stop on one card at a time. The live callback
        // later hands this same helper to pageIndicator so its dots follow the snapped card.
        snapHelper.attachToRecyclerView(liveMatchesRecycler);
        seeAllPointsTable.setOnClickListener(v -> {
            startActivity(new Intent(this, PointsActivity.class).putExtra("seriesId", seriesId));
        });
        backButton.setOnClickListener(v -> {
            finish();
        });
        seeAllStats.setOnClickListener(v -> {
            startActivity(new Intent(this, StatListActivity.class).putExtra("cid", competitionId));
        });
        // The "upcoming" extra is sent as the string "true" or "false", not as a boolean, for both
        // see-more links.
        upcomingSeeMore.setOnClickListener(v -> {
            startActivity(new Intent(this, SeriesMatchShowActivity.class).putExtra("seriesId", seriesId).putExtra("upcoming", "true"));
        });
        finishedSeeMore.setOnClickListener(v -> {
            startActivity(new Intent(this, SeriesMatchShowActivity.class).putExtra("seriesId", seriesId).putExtra("upcoming", "false"));
        });
        // The four stat requests complete independently and each appends one card to statsModels,
        // so card order follows response order. Each callback that adds a card reveals statsLayout
        // and hides the shimmer.
        statsLoader.getMostWickets(mostWicketsListener, competitionId);
        statsLoader.getHighestRuns(mostRunsListener, competitionId);
        statsLoader.getMostSixes(mostSixesListener, competitionId);
        statsLoader.getMostFours(mostFoursListener, competitionId);

        // Restarts the activity after a delay so the series data is reloaded
        reloadThread = new Thread() {
            @Override
            public void run() {
                try {
                    // 10000 ms is 10 seconds. After that the activity finishes and starts again
                    // with the same intent. overridePendingTransition(0, 0) is called on both
                    // sides so the restart shows no animation. Any exception, including an
                    // interrupt during the sleep (onDestroy sends one), is swallowed and the
                    // restart is skipped.
                    Thread.sleep(10000);
                    // Only while the screen shows: it waits while another screen is on top, and
                    // stops once the screen is left for good.
                    while (!isFinishing() && !isDestroyed() && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) Thread.sleep(1000);
                    if (isFinishing() || isDestroyed()) return;
                    Intent intent = getIntent();
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (Exception ignored) {

                }
            }
        };
        // The thread starts before the ad setup. When it restarts the screen, the new instance
        // runs onCreate again, so every request repeats and a fresh thread begins its own
        // ten-second wait.
        reloadThread.start();
        try {
            // An ad is requested only when the "ADS" preferences hold adBool as true. With the
            // default false, no request is made and both ad containers keep the visibility the
            // layout gives them.
            SharedPreferences useGoogleAds = getSharedPreferences("ADS", MODE_PRIVATE);
            if (useGoogleAds.getBoolean("adBool", false)) {
                // The Handler is created on the main thread during onCreate, so the ad request
                // runs on that thread 3000 ms (3 s) later.
                new Handler().postDelayed(() -> {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // Both ad containers change together: a loaded ad shows the first and
                            // second containers, and a failed load hides both.
                            firstAdView.setVisibility(View.VISIBLE);
                            secondAdView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            firstAdView.setVisibility(View.GONE);
                            secondAdView.setVisibility(View.GONE);
                        }
                    });
                }, 3000);
            }
        } catch (Exception e) {
            // An exception while reading preferences or scheduling the ad is printed here, and the
            // rest of the screen still loads.
            e.printStackTrace();
        }
    }

    /**
     * Fills the completed list only when the response holds at least one match. With none, or on
     * error, completedMatchesCard keeps its layout visibility.
     */
    public final MatchesCallback completedMatchesListener = new MatchesCallback() {
        @Override
        public void onSuccess(MatchesContentModel data) {
            if (data.getContent().matches.size() > 0) {
                completedMatchesAdapter = new MatchAdapter(SeriesActivity.this, data.getContent().matches);
                completedMatchesRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this));
                completedMatchesRecycler.setAdapter(completedMatchesAdapter);
                completedMatchesRecycler.setHasFixedSize(true);
                completedMatchesCard.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(String errorMessage) {
        }
    };
    /**
     * Keeps a match when its stage is "SCHEDULED" or its state is "PRE". Example: three matches
     * with stage/state SCHEDULED/PRE, RUNNING/LIVE and FINISHED/POST keep only the first.
     */
    public final MatchesCallback upcomingMatchesListener = new MatchesCallback() {
        @Override
        public void onSuccess(MatchesContentModel data) {
            ArrayList<Match> upcomingMatches = new ArrayList<>();
            for (int i = 0; i < data.getContent().matches.size(); i++) {
                if (data.getContent().matches.get(i).stage.equals("SCHEDULED") || data.getContent().matches.get(i).state.equals("PRE")) {
                    upcomingMatches.add(data.getContent().matches.get(i));
                }

            }
            if (upcomingMatches.size() > 0) {
                upcomingMatchesAdapter = new MatchListAdapter(SeriesActivity.this, upcomingMatches);
                nextMatchesRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this));
                nextMatchesRecycler.setAdapter(upcomingMatchesAdapter);
                nextMatchesRecycler.setHasFixedSize(true);
            } else {
                matchesNotAvailable.setVisibility(View.VISIBLE);
            }
            // Unlike the completed list, this card is shown even when nothing was kept; in that
            // case matchesNotAvailable fills it.
            nextMatchesCard.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String errorMessage) {
        }
    };
    /**
     * Picks this series' running limited-overs matches out of the current-matches feed, shows them
     * sorted by start time, and otherwise falls back to a series-live request. Errors are ignored,
     * so the live shimmer stays up.
     */
    public final CurrentMatchesCallback liveMatchesListener = new CurrentMatchesCallback() {
        @Override
        public void onSuccess(CurrentMatchesContentModel data) {

            if (refreshPending) {
                liveMatches.clear();
            }
            // A match is kept only if its format is not "TEST", its stage is "RUNNING",
            // tossWinnerChoice is 1 or 2, its status is not "Not covered Live", its state is not
            // "POST" and its series objectId equals seriesId. Example: with a running TEST, a
            // running match of another series and a running match of this series that meets the
            // toss test, only the last is added.
            for (int i = 0; i < data.matches.size(); i++) {
                if (!data.matches.get(i).format.equals("TEST")) {
                    if (data.matches.get(i).stage.equals("RUNNING") &&
                            (data.matches.get(i).tossWinnerChoice == 1 || data.matches.get(i).tossWinnerChoice == 2) &&
                            !data.matches.get(i).status.equals("Not covered Live") && !data.matches.get(i).state.equals("POST")) {
                        if (data.matches.get(i).series.objectId == seriesId) {
                            liveMatches.add(data.matches.get(i));
                        }
                    }
                }
            }
            if (liveMatches.size() > 0) {
                // Orders by timeHelper.toMillis of each startTime, ascending. For example, a match
                // starting at 09:00 comes before one starting at 14:00 of the same day, so the
                // earliest start becomes the first page.
                final Comparator<Match> compareByStartTime = (Match o1, Match o2) ->
                        Long.valueOf(timeHelper.toMillis(o1.startTime)).compareTo(timeHelper.toMillis(o2.startTime));
                liveMatchesRecycler.setHasFixedSize(true);
                liveMatchesAdapter.notifyDataSetChanged();
                // The indicator is attached only after matches exist, using the same snap helper
                // as the carousel, so the dot count matches the pages.
                pageIndicator.attachToRecyclerView(liveMatchesRecycler, snapHelper);
                Collections.sort(liveMatches, compareByStartTime);
                liveShimmer.setVisibility(View.GONE);
                liveMatchesLayout.setVisibility(View.VISIBLE);
                refreshPending = true;
            } else if (!refreshPending) {
                matchesLoader.fetchSeriesLive(emptyLiveListener, seriesId);

            } else {
                matchesLoader.fetchSeriesLive(emptyLiveListener, seriesId);
                refreshPending = false;
            }
        }

        @Override
        public void onError(String errorMessage) {
        }
    };
    /**
     * Turns standings groups into preview rows. Each row carries the group name and group index i,
     * so the adapter can tell groups apart.
     */
    public final StandingsCallback pointsTableListener = new StandingsCallback() {
        @Override
        public void onError(String error) {

        }

        @Override
        public void onSuccess(EspnStandingResponseModel response) {
            try {
                if (response.content != null) {
                    if (response.content.standings.groups.size() != 0) {
                        int size;
                        pointsTableRecycler.setHasFixedSize(true);
                        pointsTableRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this));
                        for (int i = 0; i < response.content.standings.groups.size(); i++) {
                            // Limits each group to its first four teams. Example: groups of 5 and
                            // 3 teams give 4 + 3 = 7 rows, and the 5-team group also reveals
                            // seeAllPointsTable.
                            if (response.content.standings.groups.get(i).teamStats.size() > 4) {
                                size = 4;
                            } else {
                                size = response.content.standings.groups.get(i).teamStats.size();
                            }
                            if (response.content.standings.groups.get(i).teamStats.size() > 4) {
                                seeAllPointsTable.setVisibility(View.VISIBLE);
                            }
                            for (int j = 0; j < size; j++) {
                                PointsTableUpdate tableUpdate =
                                        new PointsTableUpdate(response.content.standings.groups.get(i).name,
                                                i, response.content.standings.groups.get(i).teamStats.get(j));
                                pointsTableRows.add(tableUpdate);
                            }
                        }
                        // The section and adapter are set only when at least one row was built, so
                        // groups with no teams leave the points table hidden.
                        if (pointsTableRows.size() > 0) {
                            pointsTableLayout.setVisibility(View.VISIBLE);
                            pointsTableRecycler.setAdapter(new PointsTableAdapter(SeriesActivity.this, pointsTableRows));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the nested standings, for example a null groups
                // list, is logged under the tag "errorr" and no table is shown.
                Log.d("errorr", e.getLocalizedMessage());
            }
        }
    };
    /**
     * Each of the four stat callbacks turns the first entry of its response into one card. They
     * differ only in the value read (wickets, runs, run6 or run4), the unit suffix and the title.
     */
    public final StatsCallback mostWicketsListener = new StatsCallback() {
        @Override
        public void onStatsError() {
            // On error the "not available" view is shown and the shimmer removed. A later success
            // from another stat request hides that view again.
            statsNotAvailable.setVisibility(View.VISIBLE);
            statsShimmer.setVisibility(View.GONE);
        }

        @Override
        public void onStatsLoaded(StatResponseModel data) {
            try {
                if (data.response.stats != null) {
                    // get(0) on an empty stats list throws, and the catch below swallows it, so an
                    // empty response adds no card and leaves the shimmer in place.
                    if (data.response.stats.get(0) != null) {
                        String player = data.response.stats.get(0).player.short_name;
                        // The player image address is built from the player's pid with a ".png"
                        // suffix.
                        String image = "https://api.bdcrictime.com/players/" + data.response.stats.get(0).player.pid + ".png";
                        // Example: 12 wickets gives the card value "12 wkts".
                        String wickets = String.valueOf(data.response.stats.get(0).wickets) + " wkts";
                        statsModels.add(new StatModel(image, player, "Most Wickets", wickets, competitionId));
                        statsAdapter = new TopBatsmanAdapter(SeriesActivity.this, statsModels);
                        topBatsmenRecycler.setAdapter(statsAdapter);
                        topBatsmenRecycler.setHasFixedSize(true);
                        statsNotAvailable.setVisibility(View.GONE);
                        topBatsmenRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        statsLayout.setVisibility(View.VISIBLE);
                        statsShimmer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final StatsCallback mostRunsListener = new StatsCallback() {
        @Override
        public void onStatsError() {
            statsNotAvailable.setVisibility(View.VISIBLE);
            statsShimmer.setVisibility(View.GONE);
        }

        @Override
        public void onStatsLoaded(StatResponseModel data) {
            espnStats.clear();
            try {
                if (data.response.stats != null) {
                    if (data.response.stats.get(0) != null) {
                        String player = data.response.stats.get(0).player.short_name;
                        String image = "https://api.bdcrictime.com/players/" + data.response.stats.get(0).player.pid + ".png";
                        // Example: 340 runs gives the card value "340 runs".
                        String runs = String.valueOf(data.response.stats.get(0).runs) + " runs";
                        statsModels.add(new StatModel(image, player, "Most Runs", runs, competitionId));
                        statsAdapter = new TopBatsmanAdapter(SeriesActivity.this, statsModels);
                        topBatsmenRecycler.setAdapter(statsAdapter);
                        topBatsmenRecycler.setHasFixedSize(true);
                        topBatsmenRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        statsNotAvailable.setVisibility(View.GONE);
                        statsLayout.setVisibility(View.VISIBLE);
                        statsShimmer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final StatsCallback mostSixesListener = new StatsCallback() {
        @Override
        public void onStatsError() {
            statsNotAvailable.setVisibility(View.VISIBLE);
            statsShimmer.setVisibility(View.GONE);
        }

        @Override
        public void onStatsLoaded(StatResponseModel data) {
            try {
                if (data.response.stats != null) {
                    if (data.response.stats.get(0) != null) {
                        String player = data.response.stats.get(0).player.short_name;
                        String image = "https://api.bdcrictime.com/players/" + data.response.stats.get(0).player.pid + ".png";
                        // run6 holds the six count; for example, 15 gives "15 sixes".
                        String sixes = String.valueOf(data.response.stats.get(0).run6) + " sixes";
                        statsModels.add(new StatModel(image, player, "Most Sixes", sixes, competitionId));
                        statsAdapter = new TopBatsmanAdapter(SeriesActivity.this, statsModels);
                        topBatsmenRecycler.setAdapter(statsAdapter);
                        topBatsmenRecycler.setHasFixedSize(true);
                        statsNotAvailable.setVisibility(View.GONE);
                        topBatsmenRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        statsLayout.setVisibility(View.VISIBLE);
                        statsShimmer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final StatsCallback mostFoursListener = new StatsCallback() {
        @Override
        public void onStatsError() {
            statsNotAvailable.setVisibility(View.VISIBLE);
            statsShimmer.setVisibility(View.GONE);
        }

        @Override
        public void onStatsLoaded(StatResponseModel data) {
            try {
                if (data.response.stats != null) {
                    if (data.response.stats.get(0) != null) {
                        String player = data.response.stats.get(0).player.short_name;
                        String image = "https://api.bdcrictime.com/players/" + data.response.stats.get(0).player.pid + ".png";
                        // run4 holds the four count; for example, 30 gives "30 fours".
                        String fours = String.valueOf(data.response.stats.get(0).run4) + " fours";
                        statsModels.add(new StatModel(image, player, "Most Fours", fours, competitionId));
                        statsAdapter = new TopBatsmanAdapter(SeriesActivity.this, statsModels);
                        topBatsmenRecycler.setAdapter(statsAdapter);
                        topBatsmenRecycler.setHasFixedSize(true);
                        topBatsmenRecycler.setLayoutManager(new LinearLayoutManager(SeriesActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        // Makes the stats section visible and removes its shimmer, as the other
                        // three callbacks do.
                        statsLayout.setVisibility(View.VISIBLE);
                        statsShimmer.setVisibility(View.GONE);
                        statsNotAvailable.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Handed to seriesApi.loadBoundary when the boundary section is enabled. It overrides nothing,
     * so this activity adds no handling of boundary results.
     */
    public final BoundaryListener boundaryListener = new BoundaryListener() {
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pending restart, so the left screen is neither kept nor started again.
        reloadThread.interrupt();
    }
}
