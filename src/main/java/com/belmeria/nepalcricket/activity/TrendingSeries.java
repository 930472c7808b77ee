/*
 * Shows a vertical list of series fetched through SeriesApi, and the two tab views switch between
 * two category keys. onCreate finds the views, starts a fetch for the "nepalSeries" key, may
 * schedule a banner ad and attaches the click handlers. Every fetch result arrives at
 * seriesListener, which filters and sorts the entries and installs a fresh adapter. The progress
 * animation is hidden only when a fetch succeeds.
 */
package com.belmeria.nepalcricket.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.GenzaiApiListeners.SeriesListener;
import com.belmeria.nepalcricket.GenzaiApiModel.Data;
import com.belmeria.nepalcricket.GenzaiApiModel.SeriesRoot;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.SeriesApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import adapters.SeriesAdapter;

public class TrendingSeries extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SeriesApi seriesApi;
    public TextView nepalSeriesView,intlSeriesView;
    public LottieAnimationView progressView;
    public AdView adView;
    public ImageView backButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_series);

        recyclerView = findViewById(R.id.recyclerView);
        seriesApi = new SeriesApi(this);
        TextView matchTitle = findViewById(R.id.matchTitle);
        backButton = findViewById(R.id.backBtn);
        progressView = findViewById(R.id.progress);
        adView = findViewById(R.id.adView);
        nepalSeriesView = findViewById(R.id.nepalSeries);
        intlSeriesView = findViewById(R.id.intlSeries);

        // The first fetch uses the Nepal key, so that list is shown first. seriesListener is a
        // field initializer, which runs in the constructor before onCreate, so it is already
        // non-null here.
        seriesApi.fetchSeries(seriesListener,"nepalSeries");

        try
        {
            SharedPreferences prefs = getSharedPreferences("ADS", MODE_PRIVATE);
            boolean adBool = prefs.getBoolean("adBool", false);
            // The flag defaults to false, so no ad request is made when nothing is stored. When
            // the flag is true, the request is postponed by 3000 ms after the screen is created.
            if(adBool) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }, 3000);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        backButton.setOnClickListener(view -> onBackPressed());
                // Each tab tap starts a new fetch with the same listener, so whichever response
                // arrives replaces the list wholesale.
                intlSeriesView.setOnClickListener(view -> seriesApi.fetchSeries(seriesListener,"internationalSeries"));
                nepalSeriesView.setOnClickListener(view -> seriesApi.fetchSeries(seriesListener,"nepalSeries"));

    }
    public final SeriesListener seriesListener = new SeriesListener() {
        @Override
        public final void onFetch(SeriesRoot seriesRoot) {
            // Only entries whose visibility flag is true are kept.
            ArrayList<Data> visibleSeries = new ArrayList<>();
            for(Data data: seriesRoot.data)
            {
               if(data.visibility==true)
                   visibleSeries.add(data);
            }

            // Sorts ascending by id: ids 7, 3 and 5 end up in the order 3, 5, 7.
            Collections.sort(visibleSeries, new Comparator<Data>() {
                @Override
                public int compare(Data o1, Data o2) {
                    return o1.id-o2.id;
                }
            });

            // A new adapter is built for each response instead of updating the old one, and the
            // layout manager is set again each time.
            SeriesAdapter adapter = new SeriesAdapter(TrendingSeries.this,visibleSeries);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(TrendingSeries.this, RecyclerView.VERTICAL,false));
            progressView.setVisibility(View.GONE);

        }

        @Override
        public final void onError(String message) {

        }
    };
}
