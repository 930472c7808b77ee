/*
 * Shows rankings in a ViewPager2 with swiping turned off. The test, ODI and T20 text buttons each
 * get their own click listener built with this activity. The back arrow runs normal back handling,
 * and ad work is scheduled only when the "ADS" preference flag is set.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.TestRankingClickListener;
import listeners.OdiRankingClickListener;
import listeners.T20RankingClickListener;
import listeners.RankingAdRunnable;

import pagers.RankingPagerAdapter;

public class RankingActivity extends AppCompatActivity {

    public ViewPager2 viewPager;
    public TextView testRankingBtn;
    public TextView odiRankingBtn;
    public TextView t20RankingBtn;
    public ImageView backBtn;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ranking);

        viewPager = findViewById(R.id.viewPager2);
        testRankingBtn = findViewById(R.id.testRanking);
        odiRankingBtn = findViewById(R.id.odiRanking);
        t20RankingBtn = findViewById(R.id.t20Ranking);
        RankingPagerAdapter rankingPagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(),getLifecycle());
        viewPager.setAdapter(rankingPagerAdapter);
        // User swipes are ignored, so the page changes only when code moves the pager.
        viewPager.setUserInputEnabled(false);
        backBtn = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);

        testRankingBtn.setOnClickListener(new TestRankingClickListener(this));

        odiRankingBtn.setOnClickListener(new OdiRankingClickListener(this));

        t20RankingBtn.setOnClickListener(new T20RankingClickListener(this));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Any exception while reading the flag is printed and ignored, so onCreate still
        // completes.
        try {
            boolean adBool = getSharedPreferences("ADS", MODE_PRIVATE)
                    .getBoolean("adBool",false);

            if (adBool)
            {
                // The flag defaults to false. When it is true, RankingAdRunnable runs on the main
                // thread about 3000 ms after onCreate.
                new Handler().postDelayed(new RankingAdRunnable(this),3000);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
