package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import g.j_2;

import app.cricket.ui.MatchTabsAdapter;

import app.handlers.PlayerInformationBackClickListener;
import app.handlers.PlayerInformationTabListener;
import app.handlers.PlayerInformationPageChangeListener;
import app.handlers.PlayerInformationRefreshTask;

/**
 * Shows one player's details under three tabs backed by a paged view.
 */
public class PlayerInformation extends j_2 {

    public static final int    DEFAULT_FLAGS = 0;
    public               TabLayout tabLayout;
    public               ViewPager2 viewPager2;
    public               TextView   playerNameText;
    public               ImageView  backButton;
    public               AdView     adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_information);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager2 = (ViewPager2) findViewById(R.id.viewPager2);
        playerNameText = findViewById(R.id.playerName);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);
        // The player name comes from the "playerName" intent extra supplied by the caller.
        playerNameText.setText(this.getIntent().getStringExtra("playerName"));
        backButton.setOnClickListener(new PlayerInformationBackClickListener(this));
        // Tabs are added in the fixed order Info, Batting, Bowling.
        TabLayout.g_2 newTab1 = this.tabLayout.i();
        newTab1.a("Info");
        this.tabLayout.a(newTab1, this.tabLayout.u.isEmpty());
        TabLayout.g_2 newTab2 = this.tabLayout.i();
        newTab2.a("Batting");
        this.tabLayout.a(newTab2, this.tabLayout.u.isEmpty());
        TabLayout.g_2 newTab3 = this.tabLayout.i();
        newTab3.a("Bowling");
        this.tabLayout.a(newTab3, this.tabLayout.u.isEmpty());
        MatchTabsAdapter matchTabsAdapter = new MatchTabsAdapter(
            this.o(),
            this.w
        );
        this.viewPager2.setAdapter(matchTabsAdapter);
        PlayerInformationTabListener tabListener = new PlayerInformationTabListener(this);
        // The contains check keeps the same listener from being registered twice.
        if (!this.tabLayout.e0.contains(tabListener)) {
            this.tabLayout.e0.add(tabListener);
        }
        this.viewPager2.w.a.add(new PlayerInformationPageChangeListener(this));
        // The refresh task runs once, three seconds after creation, on the looper of the thread
        // that called onCreate.
        new Handler().postDelayed(new PlayerInformationRefreshTask(this), 3000);
    }
}
