/*
 * Hosts three score lists as pages of a ViewPager2 fed by ScorePagerAdapter, with a TabLayout
 * above them. The tabs are added by hand. Two listeners, each given this activity, sync the tabs
 * and pages: ScoreTabSelectedListener handles tab selections and ScorePageChangeCallback handles
 * page changes. An InternationalScoresRefreshTask is posted to run three seconds after creation.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.InternationalScoresRefreshTask;

import listeners.ScoreTabSelectedListener;
import listeners.ScorePageChangeCallback;

import pagers.ScorePagerAdapter;

/**
 * Live, Upcoming and Completed lists shown as pages of one ViewPager2 under a TabLayout.
 */
public class InternationalScores extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        adView = findViewById(R.id.adView);

        // Handing the pager adapter the fragment manager and the activity's lifecycle lets it
        // manage page fragments under this activity.
        ScorePagerAdapter pagerAdapter = new ScorePagerAdapter(getSupportFragmentManager(), getLifecycle());

        viewPager.setAdapter(pagerAdapter);

        // Tabs are created by hand at positions 0 to 2, in this order. Nothing here derives them
        // from ScorePagerAdapter, so their count and order must be kept in line with its pages.
        TabLayout.Tab liveTab = tabLayout.newTab();
        liveTab.setText("Live");
        tabLayout.addTab(liveTab);
        TabLayout.Tab upcomingTab = tabLayout.newTab();
        upcomingTab.setText("Upcoming");
        tabLayout.addTab(upcomingTab);
        TabLayout.Tab completedTab = tabLayout.newTab();
        completedTab.setText("Completed");
        tabLayout.addTab(completedTab);

        // Both sync listeners are added after the tabs exist, so adding the tabs does not trigger
        // them.
        tabLayout.addOnTabSelectedListener(new ScoreTabSelectedListener(this));
        viewPager.registerOnPageChangeCallback(new ScorePageChangeCallback(this));
        // The no-argument Handler uses the main thread's looper here, so the refresh task runs on
        // that thread after 3000 ms.
        new Handler().postDelayed(new InternationalScoresRefreshTask(this), 3000);
    }


}
