/*
 * Shows an upcoming match: team names and logos, the competition and game titles and the start
 * date, all read from intent extras. Below them are a countdown timer and two tabs, match overview
 * and squads, backed by a ViewPager2. onCreate fills the header, starts an
 * UpcomingMatchesCountdownTimer, builds the tabs and then reveals the main layout. If any of those
 * steps throws, the remaining ones are skipped and the error is only logged. A refresh task is
 * posted three seconds later whenever onConfigurationChanged reports portrait, including once from
 * onCreate.
 */
package com.belmeria.nepalcricket.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import app.cricket.ui.SeriesPagerAdapter;

import com.squareup.picasso.Picasso;

import helpers.CountdownTime;

import app.handlers.UpcomingMatchesCountdownTimer;
import app.handlers.UpcomingMatchesRefreshTask;

public class UpcomingMatchesActivity extends AppCompatActivity {
    public ConstraintLayout mainLayout;
    public TextView homeTeamName;
    public TextView awayTeamName;
    public ImageView homeTeamImg;
    public ImageView awayTeamImg;
    public TextView dateAndTime;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TextView gameTitle;
    public LottieAnimationView progressAnimation;
    public CountdownTime countdownTime;
    /** The newest timer of the countdown, each one starting the next; onDestroy cancels it. */
    public CountDownTimer countdownTimer;
    public TextView gameName;
    public AdView adView;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait schedules work. Each portrait call posts a new UpcomingMatchesRefreshTask
        // 3000 ms later on the calling thread's looper, and landscape schedules nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new UpcomingMatchesRefreshTask(this), 3000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_matches);
        this.homeTeamName = findViewById(R.id.homeTeamName);
        this.homeTeamImg = findViewById(R.id.homeTeamImg);
        this.tabLayout = findViewById(R.id.liveTab);
        this.viewPager = findViewById(R.id.liveViewpager);
        this.awayTeamImg = findViewById(R.id.awayTeamImg);
        this.awayTeamName = findViewById(R.id.awayTeamName);
        this.mainLayout = findViewById(R.id.mainLayout);
        this.dateAndTime = findViewById(R.id.dateAndTime);
        this.progressAnimation = findViewById(R.id.progress);
        TextView cTitle = findViewById(R.id.cTitle);
        this.gameName = findViewById(R.id.gameName);
        this.adView = findViewById(R.id.adView);
        this.gameTitle = findViewById(R.id.gameTitle);
        try {
            String startDate = getIntent().getStringExtra("startDate");
            String title = getIntent().getStringExtra("compTitle");
            this.gameName.setText(getIntent().getStringExtra("gameTitle"));
            this.gameTitle.setText(title);
            this.homeTeamName.setText(getIntent().getStringExtra("homeTeamName"));
            // A missing logo extra falls back to one fixed image URL. Passing null as the Picasso
            // callback means load success or failure is not reported.
            if (getIntent().getStringExtra("homeTeamImg") == null) {
                Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(this.homeTeamImg, null);
            } else {
                Picasso.get().load(getIntent().getStringExtra("homeTeamImg")).into(this.homeTeamImg, null);
            }
            if (getIntent().getStringExtra("awayTeamImg") == null) {
                Picasso.get().load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").into(this.awayTeamImg, null);
            } else {
                Picasso.get().load(getIntent().getStringExtra("awayTeamImg")).into(this.awayTeamImg, null);
            }
            // A 1000 ms timer ticking every 1000 ms. start() returns the timer itself, so the
            // running instance is what gets stored for onDestroy to cancel.
            countdownTimer = new UpcomingMatchesCountdownTimer(this, 1000, 1000).start();
            setupTabs();
            this.awayTeamName.setText(getIntent().getStringExtra("awayTeamName"));
            this.dateAndTime.setText(startDate);
            this.mainLayout.setVisibility(View.VISIBLE);
            this.progressAnimation.setVisibility(View.GONE);
            // Called directly so the refresh is scheduled at startup when the screen is already
            // portrait, not only after a rotation.
            onConfigurationChanged(getResources().getConfiguration());
        } catch (Exception e) {
            Log.d("debugtag", e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null only when onCreate threw before creating it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Builds two tabs and a pager adapter constructed with 0. Positions pass straight between
     * them, tab to page on selection and page to tab on a swipe, so tab order must match page
     * order.
     */
    public final void setupTabs() {
        TabLayout.Tab overviewTab = this.tabLayout.newTab();
        overviewTab.setText("MATCH OVERVIEW");
        // The first tab added is selected.
        this.tabLayout.addTab(overviewTab);

        TabLayout.Tab squadTab = this.tabLayout.newTab();
        squadTab.setText("SQUADS");
        this.tabLayout.addTab(squadTab);

        SeriesPagerAdapter pagerAdapter = new SeriesPagerAdapter(getSupportFragmentManager(), getLifecycle(), 0);
        this.viewPager.setAdapter(pagerAdapter);

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's index is used directly as the page index.
                UpcomingMatchesActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        this.tabLayout.addOnTabSelectedListener(listener);

        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Passing true to selectTab also moves the indicator, so a swipe keeps the tab
                // strip in line with the page.
                UpcomingMatchesActivity.this.tabLayout.selectTab(UpcomingMatchesActivity.this.tabLayout.getTabAt(position), true);
            }
        };
        this.viewPager.registerOnPageChangeCallback(callback);
    }
}
