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

import g.j_2;

import java.util.ArrayList;

import l9.a_2;
import l9.b_2;
import l9.h;
import l9.l_2;
import l9.o;

import q9.k_2;
import q9.n0_2;
import q9.t_2;
import q9.v_2;

import app.cricket.ui.ScheduleAdapter;

import app.handlers.ScheduleRefreshTask;

public class ScheduleActivity extends j_2 {


    public RecyclerView recyclerView;
    public ArrayList<ScheduleModel> schedules;
    public h database;
    public LottieAnimationView progressAnimation;
    public ImageView backButton;
    public AdView adView;

    @Override
    public void onBackPressed() {
        h db = database;
        db.a();
        k_2 repo = db.c;
        v_2 repoManager = v_2.b;
        repo.o(new t_2(repo));
        z.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        recyclerView = findViewById(R.id.scheduleRecycler);
        database = h.b();
        schedules = new ArrayList<>();
        progressAnimation = findViewById(R.id.scheduleProgress);
        backButton = findViewById(R.id.backBtn);
        adView = findViewById(R.id.adView);
        // The adapter holds this same list instance, so refilling it and notifying the adapter
        // updates the screen without a new adapter.
        ScheduleAdapter adapter = new ScheduleAdapter(ScheduleActivity.this,schedules);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        database.d();

        l_2 queryRef = database.c().d("Schedule");

        o postListener = new o() {
            @Override
            public void b(a_2 dataSnapshot) {
                // Each data change delivers the full "Schedule" node, so the list is emptied
                // first; otherwise every update would append duplicates.
                schedules.clear();
               for (a_2 s: dataSnapshot.c()){
                   ScheduleModel model = u9.a_2.b(s.a.u.getValue(), ScheduleModel.class);
                   // A missing web link becomes an empty string, so every model in the list
                   // carries a non-null link.
                   if(model.getWebLink()==null){
                       model.setWebLink("");
                   }
                   schedules.add(model);
               }
               // The adapter is notified once, after the whole list is rebuilt. The progress
               // animation is hidden only when data arrives; the error callback changes nothing.
               adapter.a.b();
               progressAnimation.setVisibility(View.GONE);
            }

            @Override
            public void a(b_2 databaseError) {
            }
        };
        queryRef.a(new n0_2(queryRef.a, postListener, queryRef.c()));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // postDelayed runs the refresh task once, 3 seconds after creation.
        int delay = 3000; // 1000 milliseconds == 1 second

        new Handler().postDelayed(new ScheduleRefreshTask(this),delay);

    }

}
