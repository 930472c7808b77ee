/*
 * Shows a vertical list of match schedules read from the "Schedule" node of the Firebase Realtime
 * Database. onCreate hands the schedules list to a ScheduleAdapter. It then attaches a value
 * listener that clears and refills that same list object on each change. Because the adapter and
 * the listener share the one list, it must be refilled in place and never replaced. The database
 * connection is put online in onCreate and taken offline when the user leaves through back, and a
 * ScheduleRefreshTask is posted three seconds after creation.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.Model.ScheduleModel;
import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.cricket.ui.ScheduleAdapter;

import app.handlers.ScheduleRefreshTask;

public class ScheduleActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    /**
     * Created in onCreate and passed to the adapter; the listener clears and refills this same
     * instance, so the adapter always sees the current rows.
     */
    public ArrayList<ScheduleModel> schedules;
    public FirebaseDatabase database;
    public LottieAnimationView progressAnimation;
    public ImageView backButton;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // Closes the connection that onCreate opened with goOnline before the normal back handling
        // finishes the screen; the on-screen back button routes here too.
        database.goOffline();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        recyclerView = findViewById(R.id.scheduleRecycler);
        database = FirebaseDatabase.getInstance();
        schedules = new ArrayList<>();
        progressAnimation = findViewById(R.id.scheduleProgress);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);
        ScheduleAdapter adapter = new ScheduleAdapter(ScheduleActivity.this,schedules);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Paired with goOffline in onBackPressed, so each creation of this screen reopens the
        // connection.
        database.goOnline();

        DatabaseReference scheduleRef = database.getReference().child("Schedule");

        ValueEventListener scheduleListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                schedules.clear();
               // Each child under Schedule becomes one ScheduleModel, in snapshot order. A missing
               // web link is stored as empty text so code reading getWebLink later gets a string
               // rather than null.
               for (DataSnapshot s: dataSnapshot.getChildren()){
                   ScheduleModel model = s.getValue(ScheduleModel.class);
                   if(model.getWebLink()==null){
                       model.setWebLink("");
                   }
                   schedules.add(model);
               }
               // The adapter is notified once, after the whole list is rebuilt. The progress
               // animation is hidden when data arrives, and when the read fails.
               adapter.notifyDataSetChanged();
               progressAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressAnimation.setVisibility(View.GONE);
            }
        };
        // addValueEventListener keeps listening: onDataChange runs once with the current data and
        // again on every change under Schedule, each time rebuilding the whole list.
        scheduleRef.addValueEventListener(scheduleListener);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Three seconds. The no-argument Handler posts to the looper of the thread running
        // onCreate, the main thread, so the task runs on the UI thread.
        int delay = 3000; // 1000 milliseconds == 1 second

        new Handler().postDelayed(new ScheduleRefreshTask(this),delay);

    }

}
