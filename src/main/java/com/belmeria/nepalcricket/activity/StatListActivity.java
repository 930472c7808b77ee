/*
 * Presents a menu of cricket statistics, where each tappable row is wired to its own click
 * listener class that is handed this activity. onCreate binds eleven rows, a banner AdView, two
 * included ad blocks and the back button, reads the category id from the intent, and then wires
 * the listeners. When the private "ADS" preference flag is set, StatListAdDelayRunnable is posted
 * three seconds later, with this activity's public ad fields within its reach.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.R;

import handlers.MostWicketsClickListener;
import handlers.TeamRunsClickListener;
import handlers.TeamWicketsClickListener;
import handlers.StatListAdDelayRunnable;
import handlers.HighestRunsClickListener;
import handlers.MostSixClickListener;
import handlers.MostFourClickListener;
import handlers.HighestStrikeRateClickListener;
import handlers.HighestAverageClickListener;
import handlers.BestEconomyClickListener;
import handlers.BestBowlingFiguresClickListener;
import handlers.BestAverageClickListener;

public class StatListActivity extends AppCompatActivity {
    public int categoryId;
    /**
     * There is one row per statistic, and each is bound by id in onCreate and given a separate
     * listener. Adding a statistic therefore needs a layout id, a field, a lookup and a listener.
     */
    public LinearLayout highestRunsLayout, mostFourLayout, mostSixLayout, mostWicketsLayout, highestAverageLayout, highestStrikeRateLayout, bestBowlingFiguresLayout, bestAverageLayout, bestEconomyLayout, teamWicketsLayout, teamRunsLayout;
    public FrameLayout adContainer, adContainer1;
    public AdView adView;
    public ImageView backButton;

    /**
     * These are the roots of two included ad layouts. They share inner ids, which is why the
     * containers are looked up inside each root.
     */
    public View adView1, adView2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_list);

        highestRunsLayout = findViewById(R.id.highestRuns);
        mostSixLayout = findViewById(R.id.mostSix);
        mostWicketsLayout = findViewById(R.id.mostWickets);
        highestAverageLayout = findViewById(R.id.highestAverage);
        mostFourLayout = findViewById(R.id.mostFour);
        highestStrikeRateLayout = findViewById(R.id.highestSR);
        bestBowlingFiguresLayout = findViewById(R.id.bestBowlingFigures);
        bestAverageLayout = findViewById(R.id.bestAverage);
        bestEconomyLayout = findViewById(R.id.bestEconomy);
        teamWicketsLayout = findViewById(R.id.teamWickets);
        teamRunsLayout = findViewById(R.id.teamRuns);


        adView = findViewById(R.id.adView);
        adView1 = findViewById(R.id.ad);
        adView2 = findViewById(R.id.ad1);

        backButton = findViewById(R.id.backBtn);
        // Searching from each include root and then through R.id.constraint picks that include's
        // own adLayout. An activity-wide findViewById for the shared id would return only the
        // first match.
        adContainer = adView1.findViewById(R.id.constraint).findViewById(R.id.adLayout);
        adContainer1 = adView2.findViewById(R.id.constraint).findViewById(R.id.adLayout);



        // The id defaults to 0 when the intent has no "cid" extra.
        categoryId = getIntent().getIntExtra("cid", 0);

        highestRunsLayout.setOnClickListener(new HighestRunsClickListener(this));
        mostSixLayout.setOnClickListener(new MostSixClickListener(this));
        mostFourLayout.setOnClickListener(new MostFourClickListener(this));
        highestStrikeRateLayout.setOnClickListener(new HighestStrikeRateClickListener(this));
        highestAverageLayout.setOnClickListener(new HighestAverageClickListener(this));
        bestEconomyLayout.setOnClickListener(new BestEconomyClickListener(this));
        bestBowlingFiguresLayout.setOnClickListener(new BestBowlingFiguresClickListener(this));
        bestAverageLayout.setOnClickListener(new BestAverageClickListener(this));
        mostWicketsLayout.setOnClickListener(new MostWicketsClickListener(this));
        teamRunsLayout.setOnClickListener(new TeamRunsClickListener(this));
        teamWicketsLayout.setOnClickListener(new TeamWicketsClickListener(this));

        // Any exception while reading the preference or posting the runnable is printed and
        // ignored, so the menu still works without ads.
        try{
            SharedPreferences preference = getSharedPreferences("ADS", Context.MODE_PRIVATE);
            boolean adBool = preference.getBoolean("adBool", false);
            if(adBool){
                // The Handler is created on the main thread here, so the runnable runs there after
                // the 3000 ms delay.
                new Handler().postDelayed(new StatListAdDelayRunnable(this),3000);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // This routes the toolbar back button through onBackPressed, so it behaves as the system
        // back key does.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
