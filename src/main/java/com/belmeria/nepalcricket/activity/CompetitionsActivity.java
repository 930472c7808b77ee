/*
 * Lists the children of the database node "Competitions", each read as a Link_, in a vertical
 * RecyclerView. CompetitionAdapter gets the shared links list and a CompetitionCallback bound to
 * this activity. A persistent database listener refills that list and refreshes the adapter
 * whenever the node changes. The back button behaves like the system back, and a
 * CompetitionsRefreshTask is posted to run three seconds after creation.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Link_;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import app.cricket.listener.CompetitionClickListener;
import app.cricket.ui.CompetitionAdapter;
import app.cricket.ui2.PointsTableSheet;
import app.handlers.CompetitionsRefreshTask;
import callbacks.DismissListener;

/**
 * The competitions of the database node "Competitions" (children with title and url); a row opens the points
 * table sheet of its competition.
 */
public class CompetitionsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter, so the database listener edits it in place and never
     * replaces it.
     */
    public ArrayList<Link_> links = new ArrayList<>();
    public LottieAnimationView progressAnimation;
    public ImageView backButton;
    public AdView adView;
    /**
     * Assigned outside onCreate; dismissListener reads it at call time.
     */
    public PointsTableSheet pointsTableSheet;

    public final DismissListener dismissListener = new DismissListener() {
        @Override
        public void dismissSheet() {
            // Needs pointsTableSheet assigned before the first dismissSheet call.
            pointsTableSheet.dismiss();
        }
    };

    /**
     * Static, so it holds the activity only through its own field, given at construction.
     */
    public static class CompetitionCallback implements CompetitionClickListener {
        public final CompetitionsActivity activity;

        public CompetitionCallback(CompetitionsActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitions);
        recyclerView = findViewById(R.id.competitionsRecycler);
        progressAnimation = findViewById(R.id.competitionsProgress);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);

        final CompetitionAdapter adapter = new CompetitionAdapter(this, links, new CompetitionCallback(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // addValueEventListener stays attached, so every change to the node delivers a full new
        // snapshot to onDataChange.
        FirebaseDatabase.getInstance().getReference().child("Competitions").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds all children, so clearing first keeps rows from doubling on
                // every update.
                links.clear();
                for (DataSnapshot s : dataSnapshot.getChildren()) {
                    links.add(s.getValue(Link_.class));
                }
                // The whole list was rebuilt, so the full data set is refreshed. The progress
                // animation hides after the first delivery, even if the node has no children.
                adapter.notifyDataSetChanged();
                progressAnimation.setVisibility(View.GONE);
            }

            // On cancellation nothing changes: the list keeps its rows and the progress animation
            // stays visible.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the task runs on it after 3000 ms.
        new Handler().postDelayed(new CompetitionsRefreshTask(this), 3000);
    }
}
