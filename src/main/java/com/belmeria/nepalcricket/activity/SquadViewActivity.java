package com.belmeria.nepalcricket.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.Model.SquadModel;
import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.cricket.ui.SquadAdapter;
import app.cricket.ui.SquadAdapter2;

public class SquadViewActivity extends AppCompatActivity {
    public ArrayList<SquadModel> squadModels = new ArrayList<>();
    public RecyclerView secondPlayerRecycler;
    public RecyclerView playerRecycler;
    public NestedScrollView scrollView;
    public NestedScrollView secondScrollView;
    public FirebaseDatabase database;
    public ImageView backButton;
    public ImageView secondBackButton;
    public TextView squadName;
    public TextView squadFor;
    public TextView secondSquadFor;
    public LottieAnimationView progressBar;
    public TextView teamName;
    public DatabaseReference squadRef;
    public ValueEventListener squadListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad_view);
        this.playerRecycler = (RecyclerView) findViewById(R.id.playerRecycler);
        this.secondPlayerRecycler = (RecyclerView) findViewById(R.id.playerRecycler1);
        this.scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        this.secondScrollView = (NestedScrollView) findViewById(R.id.scrollView2);
        this.database = FirebaseDatabase.getInstance();
        this.backButton = (ImageView) findViewById(R.id.squadBackBtn);
        this.squadName = (TextView) findViewById(R.id.squadName);
        this.squadFor = (TextView) findViewById(R.id.squadFor);
        this.progressBar = (LottieAnimationView) findViewById(R.id.progress_bar);
        this.teamName = (TextView) findViewById(R.id.teamName);
        this.secondSquadFor = (TextView) findViewById(R.id.squadFor2);
        this.secondBackButton = (ImageView) findViewById(R.id.squadBackBtn1);
        getWindow().setFlags(512, 512);
        // Both extras must be non-null, because they are searched and upper-cased below without a
        // check.
        String team = getIntent().getStringExtra("teamName");
        String fortName = getIntent().getStringExtra("squadFor");
        // A "teamName" containing the marker "linear" selects the two-column layout, and the
        // marker is removed before display and before the database key is built. For example,
        // "Xlinear" shows "X" and reads child "Squad/X". Any other name uses the three-column
        // layout and the name as given.
        if (team.contains("linear")) {
            this.secondBackButton.setVisibility(0);
            this.backButton.setVisibility(8);
            String remove = team.replace("linear", "").toUpperCase();
            this.squadName.setText(remove);
            this.squadFor.setText(fortName.toUpperCase());
            // Both layouts share squadModels. Only one branch runs, so each adapter is the only
            // reader of the list.
            final SquadAdapter adapter = new SquadAdapter(this, this.squadModels);
            this.secondPlayerRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            this.secondPlayerRecycler.setAdapter(adapter);
            this.secondScrollView.setVisibility(0);
            this.scrollView.setVisibility(8);
            squadRef = this.database.getReference().child("Squad").child(team.replace("linear", ""));
            squadListener = squadRef.addValueEventListener(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot snapshot) {
                    // The list is cleared first so that a repeated delivery replaces the players
                    // instead of appending duplicates.
                    SquadViewActivity.this.squadModels.clear();
                    // When the node does not exist, the list stays empty and the progress
                    // animation keeps showing.
                    if (!snapshot.exists()) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Each child supplies one player from its "playerName" and "playerImg" fields,
                    // kept in the snapshot's order.
                    for (DataSnapshot datess : snapshot.getChildren()) {
                        SquadViewActivity.this.squadModels.add(new SquadModel(datess.child("playerName").getValue(String.class), datess.child("playerImg").getValue(String.class)));
                    }
                    adapter.notifyDataSetChanged();
                    SquadViewActivity.this.progressBar.setVisibility(8);
                }

                @Override public void onCancelled(DatabaseError error) {
                    SquadViewActivity.this.progressBar.setVisibility(8);
                }
            });
        } else {
            // Only API 30 exactly uses the insets controller. Every other level goes through
            // setSystemUiVisibility.
            if (Build.VERSION.SDK_INT == 30) {
                getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, 8);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
            this.backButton.setVisibility(0);
            this.secondBackButton.setVisibility(8);
            if (!team.contains("no")) {
                getResources().getString(R.string.nepal);
            }
            this.teamName.setText(team.replace("linear", "").toUpperCase());
            this.secondSquadFor.setText(fortName.toUpperCase());
            this.scrollView.setVisibility(0);
            this.secondScrollView.setVisibility(8);
            final SquadAdapter2 adapter1 = new SquadAdapter2(this, this.squadModels);
            this.playerRecycler.setAdapter(adapter1);
            this.playerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            squadRef = this.database.getReference().child("Squad").child(team);
            squadListener = squadRef.addValueEventListener(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot snapshot) {
                    SquadViewActivity.this.squadModels.clear();
                    if (snapshot.exists()) {
                        for (DataSnapshot datess : snapshot.getChildren()) {
                            String playerName = datess.child("playerName").getValue(String.class);
                            String playerImg = datess.child("playerImg").getValue(String.class);
                            SquadViewActivity.this.squadModels.add(new SquadModel(playerName, playerImg));
                        }
                        SquadViewActivity.this.progressBar.setVisibility(8);
                    }
                    adapter1.notifyDataSetChanged();
                }

                @Override public void onCancelled(DatabaseError error) {
                    SquadViewActivity.this.progressBar.setVisibility(8);
                }
            });
        }
        // Each branch shows only one of the two back buttons. Both get the same handler, so
        // whichever is visible acts as back.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquadViewActivity.this.onBackPressed();
            }
        });
        this.secondBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquadViewActivity.this.onBackPressed();
            }
        });
    }

    /** The squad's listener lives as long as the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        squadRef.removeEventListener(squadListener);
    }
}
