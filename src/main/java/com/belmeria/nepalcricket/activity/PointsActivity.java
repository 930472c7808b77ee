/*
 * Shows a series' points table. onCreate binds the views and starts an EspnCricinfoClient
 * standings request for the intent's series id. When the "adBool" flag in the "ADS" preferences is
 * true, it also schedules PointsAdRunnable and loads an interstitial. standingsCallback flattens
 * every group's team rows into pointsList, then either binds them through a PointsTableAdapter and
 * reveals mainLayout, or hides the spinner and shows squadNotAvailable. onBackPressed shows
 * interstitialAd when it is set and leaves the screen once that field is cleared.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.EspnStandingResponseModel;
import com.belmeria.nepalcricket.espnapi.Group;
import com.belmeria.nepalcricket.espnapi.PointsTableUpdate;
import com.belmeria.nepalcricket.miscellaneous.EspnCricinfoClient;

import callbacks.StandingsCallback;

import java.util.ArrayList;

import listeners.IndexedClickListener;
import listeners.PointsAdRunnable;
import listeners.PointsInterstitialLoadCallback;

import app.cricket.ui.PointsTableAdapter;

public class PointsActivity extends AppCompatActivity {

    /**
     * The series id onCreate passes to fetchStandings when the intent has no "seriesId"
     * extra.
     */
    public final static int DEFAULT_SERIES_ID =  0;
    public RecyclerView recyclerView;
    public EspnCricinfoClient pointsRepository;
    public ImageView backBtn;
    public NestedScrollView mainLayout;
    public LottieAnimationView progressView;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public LinearLayout squadNotAvailable;

    /**
     * One entry per team across all groups. Nothing in this class clears it, so each delivery to
     * standingsCallback adds to the rows already held.
     */
    public final ArrayList<PointsTableUpdate> pointsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_points);
        recyclerView = findViewById(R.id.ptsRecycler);

        pointsRepository = new EspnCricinfoClient(this);
        backBtn = findViewById(R.id.backBtn);
        mainLayout = findViewById(R.id.mainLayout);
        progressView = findViewById(R.id.progress);
        adView = findViewById(R.id.adView);
        squadNotAvailable = findViewById(R.id.squadNotAvailable);

        // standingsCallback is a field initializer, so it already exists when onCreate runs. A
        // missing extra sends series 0.
        pointsRepository.fetchStandings(standingsCallback, getIntent().getIntExtra("seriesId",DEFAULT_SERIES_ID));

        backBtn.setOnClickListener(new IndexedClickListener(0,this));
        // AdsInitListener ignores the result, so nothing below waits for initialization to finish
        // before scheduling or loading ads.
        MobileAds.initialize(
                PointsActivity.this,
                new AdsInitListener()
        );
        // Any exception from reading the flag or starting the ad work is printed and onCreate
        // returns normally; the standings request has already been sent by then.
        try {
            // The flag defaults to false, so with no stored value no ad work happens on this
            // screen.
            boolean adBool = getSharedPreferences("ADS", MODE_PRIVATE)
                    .getBoolean("adBool",false);

            if (adBool)
            {
                // The no-argument Handler binds to the looper of the calling thread, the main
                // thread here, so PointsAdRunnable runs on it about 3000 ms later.
                new Handler().postDelayed(new PointsAdRunnable(this),3000);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getResources().getString(R.string.interstial_ad_unit), adRequest,
                        new PointsInterstitialLoadCallback(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Every path through this callback ends with progressView hidden. In onSuccess, whether
     * mainLayout or squadNotAvailable is shown depends on whether pointsList holds rows, even
     * after an exception.
     */
    public final StandingsCallback standingsCallback = new StandingsCallback() {

        @Override
        public void onSuccess(EspnStandingResponseModel response) {
            try {
                // When content is null the empty state is set here, yet the size check below still
                // runs and decides the final views.
                if(response.content != null) {

                    // standings itself is not null-checked; a null there throws and lands in the
                    // catch below.
                    ArrayList<Group> groups = response.content.standings.groups;
                    if (groups != null && groups.size() != 0) {

                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PointsActivity.this));

                        // Rows keep group order, then team order within each group. For example,
                        // groups of 4 and 5 teams give 9 rows: the first four are tagged with
                        // their group's name and index 0, the rest with index 1.
                        for (int i = 0; i < response.content.standings.groups.size(); i++) {
                            for (int j = 0; j < response.content.standings.groups.get(i).teamStats.size(); j++) {
                                PointsTableUpdate row = new PointsTableUpdate(response.content.standings.groups.get(i).name,i,response.content.standings.groups.get(i).teamStats.get(j));
                                pointsList.add(row);
                            }
                        }
                    }

                }else {
                    progressView.setVisibility(View.GONE);
                    squadNotAvailable.setVisibility(View.VISIBLE);
                }

                // A new adapter is built over the whole list each time, so rows left from an
                // earlier delivery are shown too.
                if (pointsList.size() > 0) {
                    recyclerView.setAdapter(new PointsTableAdapter(PointsActivity.this,pointsList));
                    mainLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                }
                else {
                    progressView.setVisibility(View.GONE);
                    squadNotAvailable.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                // Rows added before the failure stay in pointsList, so the branch below can still
                // show a partial table.
                Log.d("errorr", e.getLocalizedMessage());
                if (pointsList.size() > 0) {
                    recyclerView.setAdapter(new PointsTableAdapter(PointsActivity.this,pointsList));
                    mainLayout.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                }
                else {
                    progressView.setVisibility(View.GONE);
                    squadNotAvailable.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onError(String error) {
            // The error text is ignored; the screen only swaps the spinner for the not-available
            // view.
            progressView.setVisibility(View.GONE);
            squadNotAvailable.setVisibility(View.VISIBLE);
        }

    };

    /**
     * With an ad set, back shows it instead of leaving; the callbacks then call onBackPressed
     * again.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null)
        {
            interstitialAd.show(PointsActivity.this);
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field first makes the nested onBackPressed take the
                            // else branch and close the screen rather than show the ad again.
                            interstitialAd = null;
                            onBackPressed();
                            Log.d("TAG", "The ad was shown.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            // After onAdShowedFullScreenContent has cleared the field, this call
                            // takes the plain back path.
                            onBackPressed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            // Cleared as above, so back closes the screen instead of showing the
                            // ad again.
                            interstitialAd = null;
                            onBackPressed();
                        }
                    }
            );
        }
        else
        {
            // No ad is set, or it was already used: normal back handling.
            super.onBackPressed();
        }
    }
}
