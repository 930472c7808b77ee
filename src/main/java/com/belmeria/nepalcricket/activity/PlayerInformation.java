/*
 * Shows one player's details: the name comes from the launching intent's "playerName" extra, and
 * three tabs (Info, Batting, Bowling) sit above a ViewPager2 fed by PlayerTabsAdapter. Tab
 * selection and page changes are passed to PlayerInformationTabListener and
 * PlayerInformationPageChangeListener, which both receive this activity and its public fields. A
 * PlayerInformationRefreshTask is posted to run three seconds after creation.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import app.cricket.ui.PlayerTabsAdapter;

import app.handlers.PlayerInformationBackClickListener;
import app.handlers.PlayerInformationTabListener;
import app.handlers.PlayerInformationPageChangeListener;
import app.handlers.PlayerInformationRefreshTask;

public class PlayerInformation extends AppCompatActivity {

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
        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager2);
        playerNameText = findViewById(R.id.playerName);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);
        // If the extra is missing, getStringExtra returns null and the TextView shows empty text.
        playerNameText.setText(this.getIntent().getStringExtra("playerName"));
        backButton.setOnClickListener(new PlayerInformationBackClickListener(this));
        // Tabs are added by hand in this order, so positions 0, 1 and 2 are Info, Batting and
        // Bowling; the tab listener and page callback work with these positions.
        TabLayout.Tab infoTab = this.tabLayout.newTab();
        infoTab.setText("Info");
        this.tabLayout.addTab(infoTab);
        TabLayout.Tab battingTab = this.tabLayout.newTab();
        battingTab.setText("Batting");
        this.tabLayout.addTab(battingTab);
        TabLayout.Tab bowlingTab = this.tabLayout.newTab();
        bowlingTab.setText("Bowling");
        this.tabLayout.addTab(bowlingTab);
        // Passing the activity's lifecycle lets the adapter tie its fragments to this activity's
        // lifecycle.
        PlayerTabsAdapter playerTabsAdapter = new PlayerTabsAdapter(
            this.getSupportFragmentManager(),
            this.getLifecycle()
        );
        this.viewPager2.setAdapter(playerTabsAdapter);
        PlayerInformationTabListener tabListener = new PlayerInformationTabListener(this);
        this.tabLayout.addOnTabSelectedListener(tabListener);
        this.viewPager2.registerOnPageChangeCallback(new PlayerInformationPageChangeListener(this));
        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the task runs on the UI thread 3000 ms (three seconds) after onCreate.
        new Handler().postDelayed(new PlayerInformationRefreshTask(this), 3000);
    }
}
