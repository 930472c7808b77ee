/*
 * Shows one match's scoreboard: a header with series and match title, status text, team logos,
 * abbreviations, scores and overs, above a pager with Info, Summary and Scorecard tabs. onCreate
 * binds the views, sets a MatchPagerAdapter on the ViewPager2, and requests the scorecard using
 * the seriesId and matchId intent extras. The answer arrives in scorecardListener, which fills
 * only the header. Tab selection, page swipes and the back button are handled by separate listener
 * classes that each receive this activity. Finally, onCreate calls onConfigurationChanged with the
 * current configuration so the portrait start task is scheduled on first launch too.
 */
package com.belmeria.nepalcricket.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import androidx.appcompat.app.AppCompatActivity;

import app.cricket.ui.MatchPagerAdapter;

import callbacks.ScorecardCallback;

import com.squareup.picasso.Picasso;

import app.handlers.ScoreBoardBackClickListener;
import app.handlers.ScoreBoardStartTask;
import app.handlers.ScoreBoardTabListener;
import app.handlers.ScoreBoardTabPageListener;

public class ScoreBoardActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Used as the fallback when the seriesId or matchId extra is absent, and as the home team's
     * index in match.teams.
     */
    public static final int ZERO = 0;


    public TextView matchTitle,
        homeTeamName,
        awayTeamName,
        homeTeamScore,
        awayTeamScore,
        result,
        homeTeamOvers,
        awayTeamOvers;

    public ImageView homeTeamImg, awayTeamImg,backButton;
    public EspnCricinfoClient scoreDataLoader;
    public AdView adView;

    /**
     * Runs when the scorecard request succeeds. Team index 0 of match.teams is treated as home and
     * index 1 as away throughout. The whole body sits in one try, so a missing field or a match
     * with fewer than two teams stops the update at that point. Views written before that point
     * keep their new text, and the rest keep their previous content.
     */
    public final ScorecardCallback scorecardListener = new ScorecardCallback() {
        @Override
        public void onSuccess(ScorecardContentModel scoreCardData) {
            try {
                matchTitle.setText(scoreCardData.match.series.longName + ", " + scoreCardData.match.title);
                result.setText(scoreCardData.match.statusText);
                // A team without an image gets a fixed fallback picture; otherwise the image's url
                // path is appended to a fixed address prefix and loaded by Picasso into the view.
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

                // Scores are written only when present and non-empty, so a side yet to bat keeps
                // the layout's text. The replace puts each innings of a two-innings score on its
                // own line: "250 & 180/4" becomes "250 &" and " 180/4".
                if(scoreCardData.match.teams.get(0).score!=null&&!scoreCardData.match.teams.get(0).score.equals("")){
                    homeTeamScore.setText(scoreCardData.match.teams.get(0).score.replace("&", "&\n"));
                }
                if(scoreCardData.match.teams.get(1).score!=null&&!scoreCardData.match.teams.get(1).score.equals("")){
                    awayTeamScore.setText(scoreCardData.match.teams.get(1).score.replace("&", "&\n"));
                }

                homeTeamName.setText(scoreCardData.match.teams.get(ZERO).team.abbreviation);
                awayTeamName.setText(scoreCardData.match.teams.get(1).team.abbreviation);

                // Innings 0 is the side that batted first. Comparing its team id with team 0
                // decides which innings' overs go to the home view. Both branches read innings 1
                // last, so with a single innings the side that batted first still gets its overs.
                if (scoreCardData.content.scorecard.innings.get(0).team.id == scoreCardData.match.teams.get(0).team.id) {
                    homeTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(0).overs + ")");
                    awayTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(1).overs + ")");
                } else {
                    awayTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(0).overs + ")");
                    homeTeamOvers.setText("(" + scoreCardData.content.scorecard.innings.get(1).overs + ")");
                }
            } catch (Exception e) {
            }
        }

        // Failures are only logged; the header keeps whatever it already showed.
        @Override
        public void onError(String errorMessage) {
            Log.d("alex", errorMessage);
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a portrait configuration schedules ScoreBoardStartTask, three seconds later;
        // landscape does nothing beyond the superclass call. Each portrait pass posts another
        // task.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int delay = 3000; // 1000 milliseconds == 1 second
            new Handler().postDelayed(new ScoreBoardStartTask(this), delay);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);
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
        backButton=findViewById(R.id.backBtn);
        scoreDataLoader = new EspnCricinfoClient(this);
        adView = findViewById(R.id.adView);


        MatchPagerAdapter adapter = new MatchPagerAdapter(getSupportFragmentManager(), getLifecycle(), 0);
        viewPager.setAdapter(adapter);
        // Both ids fall back to ZERO when the intent lacks them. The result only touches header
        // views, so it does not depend on the tabs added below.
        scoreDataLoader.fetchScorecard(scorecardListener, getIntent().getIntExtra("seriesId", ZERO), getIntent().getIntExtra("matchId", ZERO));
        // Tabs are added as Info, Summary, Scorecard, which fixes their positions as 0, 1 and 2
        // for the tab and page listeners.
        TabLayout.Tab infoTab = tabLayout.newTab();
        infoTab.setText("Info");
        tabLayout.addTab(infoTab);
        TabLayout.Tab summaryTab = tabLayout.newTab();
        summaryTab.setText("Summary");
        tabLayout.addTab(summaryTab);
        TabLayout.Tab scorecardTab = tabLayout.newTab();
        scorecardTab.setText("Scorecard");
        tabLayout.addTab(scorecardTab);
        ScoreBoardTabListener tabSelectedListener = new ScoreBoardTabListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.registerOnPageChangeCallback(new ScoreBoardTabPageListener(this));
        backButton.setOnClickListener(new ScoreBoardBackClickListener(this));

        // Runs the orientation check once at start, because the system calls
        // onConfigurationChanged only for later changes the activity handles itself.
        onConfigurationChanged(getResources().getConfiguration());

    }


}
