/*
 * Shows ODI and T20 rankings as two swipeable pages, keeping the tab strip and the ViewPager2 in
 * step in both directions, and schedules a refresh task three seconds after creation.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import app.cricket.ui.RankingsPagerAdapter;

import app.handlers.RankingsRefreshTask;

public class RankingsActivity extends AppCompatActivity {

    public TabLayout rankingTabLayout;
    public AdView adView;
    public ImageView backButton;
    public ViewPager2 rankingViewPager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings);

        rankingTabLayout = findViewById(R.id.rankingTabLayout);
        rankingViewPager = findViewById(R.id.rankingViewPager);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);

        // The adapter gets the activity's fragment manager and lifecycle, so the ranking pages are
        // hosted as fragments of this screen.
        RankingsPagerAdapter rankingsPagerAdapter = new RankingsPagerAdapter(getSupportFragmentManager(), getLifecycle());
        rankingViewPager.setAdapter(rankingsPagerAdapter);

        // Tabs are added in this order, so position 0 is ODI and position 1 is T20, and they must
        // match the adapter's page order for the two-way sync below.
        rankingTabLayout.addTab(rankingTabLayout.newTab().setText("ODI"));
        rankingTabLayout.addTab(rankingTabLayout.newTab().setText("T20"));
        // Selecting a tab moves the pager to the same position; reselecting or leaving a tab does
        // nothing.
        rankingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                rankingViewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rankingTabLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "hi", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Swiping pages selects the matching tab, the other half of the sync.
        rankingViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                rankingTabLayout.selectTab(rankingTabLayout.getTabAt(position), true);
            }
        });

        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onBackPressed();
            }
        });


        // The task gets this activity and runs once, 3000 ms after creation, on the main thread's
        // Handler.
        new Handler().postDelayed(new RankingsRefreshTask(this), 3000);
    }
}
