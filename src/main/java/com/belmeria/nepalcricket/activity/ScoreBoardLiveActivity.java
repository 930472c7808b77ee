/*
 * Shows a live or upcoming match: the same kind of header as a scoreboard plus a run-rate line,
 * over a pager with Live, Info and Scorecard tabs. onCreate reads the type extra into matchType
 * and requests the scorecard for the header. Unless the type is "upcoming", it also requests the
 * live score for the run-rate line, then starts a LiveMatchCountdownTimer. The two callbacks write
 * to separate views: scorecardListener fills titles, logos, scores and overs, while
 * liveScoreListener fills the current rate and either the required rate or a projected total.
 * onConfigurationChanged toggles fullscreen by orientation, hides the run-rate row for upcoming
 * matches, schedules LiveStartTask in portrait and sets the text prefixes.
 */
package com.belmeria.nepalcricket.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Inning;
import com.belmeria.nepalcricket.espnapi.LiveScoreContentModel;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.espnapi.SupportInfo;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import androidx.appcompat.app.AppCompatActivity;

import app.cricket.ui.MatchPagerAdapter2;

import callbacks.LiveScoreCallback;
import callbacks.ScorecardCallback;

import com.squareup.picasso.Picasso;

import app.handlers.LiveBackClickListener;
import app.handlers.LiveTabPageListener;
import app.handlers.LiveMatchCountdownTimer;
import app.handlers.LiveStartTask;

import helpers.CountdownTime;
import utils.TimeHelper;

import app.handlers.LiveTabSelectedListener;

public class ScoreBoardLiveActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public static final int ZERO = 0;


    public TextView matchTitle,
            homeTeamName,
            awayTeamName,
            homeTeamScore,
            awayTeamScore,
            result,
            homeTeamOvers,
            awayTeamOvers,
            currentRunRate ,
            requiredRunRate ;
    ;

    public ImageView homeTeamImg, awayTeamImg, backButton;
    public EspnCricinfoClient scoreDataLoader;
    /**
     * Holds the started timer so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    public CountdownTime countdownTime;
    /**
     * Replaced by the type extra in onCreate before onConfigurationChanged first compares it with
     * "upcoming".
     */
    public String matchType="";
    public TimeHelper timeHelper;
    public AdView adView;
    /**
     * These three prefixes are assigned in onConfigurationChanged and prepended by
     * liveScoreListener to the rate texts.
     */
    public String runRatePrefix;
    public String requiredRatePrefix;
    public String projectedPrefix;



    public final ScorecardCallback scorecardListener = new ScorecardCallback() {
        @Override
        public void onSuccess(ScorecardContentModel scoreCardData) {
            try {
                // Without a match title, the header shows only the series name.
                if(scoreCardData.match.title !=null) {
                    matchTitle.setText(scoreCardData.match.series.longName + ", " + scoreCardData.match.title);
                }else {
                    matchTitle.setText(scoreCardData.match.series.longName);
                }
                // For an upcoming match, result keeps the layout's text instead of the status.
                if (!getIntent().getStringExtra("type").equals("upcoming")) {
                    result.setText(scoreCardData.match.statusText);
                }
                // Team index 0 is home and index 1 is away, as in the header logic above and
                // below; a missing image falls back to a fixed picture.
                if (scoreCardData.match.teams.get(0).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(homeTeamImg, null);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + scoreCardData.match.teams.get(0).team.image.url).into(homeTeamImg, null);
                }
                if (scoreCardData.match.teams.get(1).team.image == null) {
                    Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(awayTeamImg, null);
                } else {
                    Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + scoreCardData.match.teams.get(1).team.image.url).into(awayTeamImg, null);
                }

                // Scores with two innings are split onto two lines at "&", e.g. "250 & 180/4"
                // becomes "250 &" and " 180/4"; empty or null scores leave the view unchanged.
                if (scoreCardData.match.teams.get(0).score != null && !scoreCardData.match.teams.get(0).score.equals("")) {
                    homeTeamScore.setText(scoreCardData.match.teams.get(0).score.replace("&", "&\n"));

                }
                if (scoreCardData.match.teams.get(1).score != null && !scoreCardData.match.teams.get(1).score.equals("")) {
                    awayTeamScore.setText(scoreCardData.match.teams.get(1).score.replace("&", "&\n"));
                }

                homeTeamName.setText(scoreCardData.match.teams.get(ZERO).team.abbreviation);
                awayTeamName.setText(scoreCardData.match.teams.get(1).team.abbreviation);

                // Compares the id of the side that batted first with team 0's id to decide which
                // innings' overs go to the home view.
                boolean homeTeamBattedFirst = scoreCardData.content.scorecard.innings.get(0).team.id == scoreCardData.match.teams.get(0).team.id;
                // The inner try keeps an overs failure, such as a match with only one innings so
                // far, from reaching the outer catch. The overs written before the failure keep
                // their text.
                try {
                    if (homeTeamBattedFirst) {
                        homeTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(0).overs + ")");
                        awayTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(1).overs + ")");
                    } else {
                        awayTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(0).overs + ")");
                        homeTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(1).overs + ")");
                    }
                } catch (Exception e) {
                    Log.d("errorr",e.toString());
                }
            } catch (Exception e) {
                Log.d("alex", "live ho hai " + e.getLocalizedMessage());
            }
        }

        @Override
        public void onError(String errorMessage) {
            Log.d("alex", errorMessage);
        }
    };

    public final LiveScoreCallback liveScoreListener = new LiveScoreCallback() {
        @Override
        public void onSuccess(LiveScoreContentModel liveScoreData) {
            try {
                // With no live info, both lines show a dash. When both rates are zero, the line
                // shows zeros with the projected label. When only the required rate is zero, the
                // second line shows projectedScore's total; otherwise it shows the required rate.
                if (liveScoreData.content.supportInfo.liveInfo != null) {
                    if (liveScoreData.content.supportInfo.liveInfo.currentRunRate == 0.0
                    && liveScoreData.content.supportInfo.liveInfo.requiredRunrate==0.0) {
                        currentRunRate.setText(runRatePrefix + " 0.00");
                        requiredRunRate.setText( projectedPrefix + " 0.00");
                    } else {
                        //first innings
                        if(liveScoreData.content.supportInfo.liveInfo.requiredRunrate==0.0){
                            currentRunRate.setText(runRatePrefix + liveScoreData.content.supportInfo.liveInfo.currentRunRate);
                            requiredRunRate.setText(projectedPrefix + projectedScore(ScoreBoardLiveActivity.this, liveScoreData));

                        }else{
                            currentRunRate.setText(runRatePrefix + liveScoreData.content.supportInfo.liveInfo.currentRunRate);
                            requiredRunRate.setText(requiredRatePrefix + liveScoreData.content.supportInfo.liveInfo.requiredRunrate);

                        }
                    }
                } else {
                    currentRunRate.setText(runRatePrefix + " -");
                    requiredRunRate.setText(projectedPrefix + " -");
                }
            } catch (Exception ex) {

            }
        }

        @Override
        public void onError(String errorMessage) {

        }
    };

    /**
     * Projects the final total as current runs plus the current run rate spread over the balls
     * left, runs + (crr / 6) × (totalBalls − balls), rounded half up. For example, 100 runs after
     * 90 of 120 balls at 7.5 per over gives 100 + 1.25 × 30 = 137.5, so 138. Any exception, such
     * as missing inning or live info, returns 0.
     */
    public static int projectedScore(ScoreBoardLiveActivity activity, LiveScoreContentModel liveScoreData){
        int totalMade = 0;
        try {
            SupportInfo supportInfo = liveScoreData.content.supportInfo;
            Inning inning = supportInfo.inning;

            int currentBall = inning.balls;
            int totalBalls = inning.totalBalls;
            int remainingBalls = totalBalls - currentBall;
            double currentScore = inning.runs * 1.0;
            double currentRunRate = supportInfo.liveInfo.currentRunRate;
            currentScore = currentScore + ((currentRunRate / 6.0) * remainingBalls);


            String completeScore = String.valueOf(currentScore);
            // integerPart holds the digits before the point, and fractionPart the digits after it. Only the
            // first digit after the point decides rounding up.
            String integerPart = completeScore.substring(0, completeScore.indexOf("."));
            // For "137.5", integerPart is "137" and the replace leaves fractionPart as "5".
            String fractionPart = completeScore.replace(integerPart + ".", "");

            totalMade = Integer.parseInt(completeScore.substring(0, completeScore.indexOf(".")));
            // Adds 1 when the first decimal digit is 5 to 9: "137.5" gives 137 + 1 = 138, while
            // "137.49" stays 137.
            totalMade += (fractionPart.startsWith("5") || fractionPart.startsWith("6") || fractionPart.startsWith("7") || fractionPart.startsWith("8") || fractionPart.startsWith("9")) ? 1 : 0;

        } catch (Exception ex) {

        }
        // Stays 0 when any step above throws.
        return totalMade;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Landscape hides the status bar with FLAG_FULLSCREEN; portrait clears that flag.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            } else {

                // onCreate sets matchType before calling this method, so for upcoming matches the
                // run-rate row is already hidden on the first portrait pass.
                if (matchType.equals("upcoming")) {
                    findViewById(R.id.runRateLayout).setVisibility(View.GONE);
                }
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int delay = 3000; // 1000 milliseconds == 1 second
                // Each portrait pass, including the one from onCreate, posts another LiveStartTask
                // to run three seconds later.
                new Handler().postDelayed(new LiveStartTask(this), delay);
            }
            // Assigned after the orientation branch, so every call sets them in either
            // orientation.
            runRatePrefix ="CRR : ";
            requiredRatePrefix = "RRR : ";
            projectedPrefix = "Projected : ";
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board_live);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        matchTitle = findViewById(R.id.matchTitle);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        homeTeamImg = findViewById(R.id.homeTeamImg);
        awayTeamImg = findViewById(R.id.awayTeamImg);
        result = findViewById(R.id.result);
        homeTeamOvers = findViewById(R.id.homeTeamOvers);
        awayTeamOvers = findViewById(R.id.awayTeamOvers);
        homeTeamScore = findViewById(R.id.homeTeamScore);
        awayTeamScore = findViewById(R.id.awayTeamScore);
        backButton = findViewById(R.id.backBtn);
        scoreDataLoader = new EspnCricinfoClient(this);
        adView = findViewById(R.id.adView);
        currentRunRate = findViewById(R.id.currentRunRate);
        requiredRunRate = findViewById(R.id.requiredRunRate);
        timeHelper = new TimeHelper(this);

        MatchPagerAdapter2 adapter = new MatchPagerAdapter2(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);
        // Must be read before the fetches and before onConfigurationChanged, since both compare it
        // with "upcoming".
        matchType = getIntent().getStringExtra("type");

        scoreDataLoader.fetchScorecard(scorecardListener, getIntent().getIntExtra("seriesId", ZERO), getIntent().getIntExtra("matchId", ZERO));
        // Upcoming matches get no live-score request, so liveScoreListener never runs for them.
        if (!matchType.equals("upcoming")) {
            scoreDataLoader.fetchLiveScore(liveScoreListener, getIntent().getIntExtra("seriesId", ZERO), getIntent().getIntExtra("matchId", ZERO));
        }
        // CountDownTimer.start returns the same timer, which is kept so onDestroy can cancel it.
        countDownTimer = new LiveMatchCountdownTimer(ScoreBoardLiveActivity.this, 1000, 1000).start();
        // Tabs are added as Live, Info, Scorecard, which fixes their positions as 0, 1 and 2 for
        // the tab and page listeners.
        TabLayout.Tab liveTab = tabLayout.newTab();
        liveTab.setText("Live");
        tabLayout.addTab(liveTab);
        TabLayout.Tab infoTab = tabLayout.newTab();
        infoTab.setText("Info");
        tabLayout.addTab(infoTab);
        TabLayout.Tab scorecardTab = tabLayout.newTab();
        scorecardTab.setText("Scorecard");
        tabLayout.addTab(scorecardTab);
        LiveTabSelectedListener tabSelectedListener = new LiveTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        viewPager.registerOnPageChangeCallback(new LiveTabPageListener(this));
        backButton.setOnClickListener(new LiveBackClickListener(this));
        // Applies the orientation rules and sets the rate prefixes once at start, since the system
        // calls this method only for later changes the activity handles itself.
        onConfigurationChanged(getResources().getConfiguration());

    }

    @Override
    public void onDestroy() {
        // Cancelling stops further timer callbacks after the activity is destroyed;
        // super.onDestroy runs last, after the timer is cancelled.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}
