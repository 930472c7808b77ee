package com.belmeria.nepalcricket.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import g.j_2;

import he.v_2;

import app.cricket.ui.SeriesPagerAdapter;

import tc.s_2;

import helpers.CountdownTime;

import app.handlers.UpcomingMatchesCountdownTimer;
import app.handlers.UpcomingMatchesRefreshTask;

public class UpcomingMatchesActivity extends j_2 {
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
    public TextView gameName;
    public AdView adView;

    /**
     * The framework calls this only for changes the activity declares it handles. onCreate also
     * calls it directly so the first portrait start is covered. Each switch to portrait posts
     * another task, 3000 ms later.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            new Handler().postDelayed(new UpcomingMatchesRefreshTask(this), 3000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_matches);
        this.homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        this.homeTeamImg = (ImageView) findViewById(R.id.homeTeamImg);
        this.tabLayout = (TabLayout) findViewById(R.id.liveTab);
        this.viewPager = (ViewPager2) findViewById(R.id.liveViewpager);
        this.awayTeamImg = (ImageView) findViewById(R.id.awayTeamImg);
        this.awayTeamName = (TextView) findViewById(R.id.awayTeamName);
        this.mainLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
        this.dateAndTime = (TextView) findViewById(R.id.dateAndTime);
        this.progressAnimation = (LottieAnimationView) findViewById(R.id.progress);
        TextView cTitle = (TextView) findViewById(R.id.cTitle);
        this.gameName = (TextView) findViewById(R.id.gameName);
        this.adView = (AdView) findViewById(R.id.adView);
        this.gameTitle = (TextView) findViewById(R.id.gameTitle);
        v_2.b_2 retrofitBuilder = new v_2.b_2();
        retrofitBuilder.a("https://hs-consumer-api.espncricinfo.com/v1/");
        ie.a_2 converterFactory = ie.a_2.c();
        retrofitBuilder.c.add(converterFactory);
        retrofitBuilder.b();
        // Any failure in this block is only logged. Because the visibility changes come last, the
        // layout then stays hidden with the progress animation showing.
        try {
            String startDate = getIntent().getStringExtra("startDate");
            String title = getIntent().getStringExtra("compTitle");
            String gt = getIntent().getStringExtra("gameTitle");
            this.gameName.setText(gt);
            this.gameTitle.setText(title);
            this.homeTeamName.setText(getIntent().getStringExtra("homeTeamName"));
            // When an image extra is absent, a fixed placeholder image is loaded instead.
            if (getIntent().getStringExtra("homeTeamImg") == null) {
                s_2.d().e("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").b(this.homeTeamImg, null);
            } else {
                s_2.d().e(getIntent().getStringExtra("homeTeamImg")).b(this.homeTeamImg, null);
            }
            if (getIntent().getStringExtra("awayTeamImg") == null) {
                s_2.d().e("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png").b(this.awayTeamImg, null);
            } else {
                s_2.d().e(getIntent().getStringExtra("awayTeamImg")).b(this.awayTeamImg, null);
            }
            new UpcomingMatchesCountdownTimer(this, 1000, 1000).start();
            setupTabs();
            this.awayTeamName.setText(getIntent().getStringExtra("awayTeamName"));
            this.dateAndTime.setText(startDate);
            // The layout is shown only after every binding above has succeeded.
            this.mainLayout.setVisibility(0);
            this.progressAnimation.setVisibility(8);
            // Passes the current configuration so the portrait check runs once at start-up.
            onConfigurationChanged(getResources().getConfiguration());
        } catch (Exception e) {
            Log.d("debugtag", e.getLocalizedMessage());
        }
    }

    /**
     * Tab order must match the pager page order, because selection is synced by index in both
     * directions: tab to page below, and page to tab in the callback.
     */
    public final void setupTabs() {
        TabLayout tabLayout2 = this.tabLayout;
        TabLayout.g_2 overviewTab = tabLayout2.i();
        overviewTab.a("MATCH OVERVIEW");
        // The second argument is true only while u is empty, that is, for the first tab added
        // here.
        tabLayout2.a(overviewTab, tabLayout2.u.isEmpty());

        TabLayout tabLayout3 = this.tabLayout;
        TabLayout.g_2 squadTab = tabLayout3.i();
        squadTab.a("SQUADS");
        tabLayout3.a(squadTab, tabLayout3.u.isEmpty());

        SeriesPagerAdapter pagerAdapter = new SeriesPagerAdapter(o(), w, 0);
        this.viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout4 = this.tabLayout;
        TabLayout.d_2 listener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // The tab's index d is used directly as the page index.
                UpcomingMatchesActivity.this.viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }
        };
        // The check keeps the listener from being registered more than once.
        if (!tabLayout4.e0.contains(listener)) {
            tabLayout4.e0.add(listener);
        }

        ViewPager2 viewPager22 = this.viewPager;
        ViewPager2.e_2 callback = new ViewPager2.e_2() {
            @Override
            public void c(int position) {
                TabLayout t2 = UpcomingMatchesActivity.this.tabLayout;
                // Selects the tab at the same index as the page the user moved to.
                t2.k(t2.h(position), true);
            }
        };
        viewPager22.w.a.add(callback);
    }
}
