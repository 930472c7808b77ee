package com.belmeria.nepalcricket.activity;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import h.g_2;

import listeners.ScoreTabSelectedListener;
import listeners.ScorePageChangeCallback;

import pagers.ScorePagerAdapter;

/**
 * Live, Upcoming and Completed lists shown as pages of one ViewPager2 under a TabLayout.
 */
public class ScoreActivity extends g_2 {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);

        ScorePagerAdapter scoreCardAdapter = new ScorePagerAdapter(q(), u);

        viewPager.setAdapter(scoreCardAdapter);

        // Tabs are created by hand at positions 0 to 2, in this order. Nothing here derives them
        // from ScorePagerAdapter, so their count and order must be kept in line with its pages.
        TabLayout.f_2 liveTab = tabLayout.i();
        liveTab.a("Live");
        tabLayout.b(liveTab);
        TabLayout.f_2 upcomingTab = tabLayout.i();
        upcomingTab.a("Upcoming");
        tabLayout.b(upcomingTab);
        TabLayout.f_2 completedTab = tabLayout.i();
        completedTab.a("Completed");
        tabLayout.b(completedTab);

        tabLayout.a(new ScoreTabSelectedListener(this));
        viewPager.a(new ScorePageChangeCallback(this));
    }


}
