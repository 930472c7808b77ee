/*
 * Shows a team's squad as a grid of player names and images, read from the Firebase Realtime
 * Database node Squad/<team>. The teamName extra picks one of two layouts. A name containing
 * linear uses the second scroll view, a two-column grid with SquadAdapter and the second back
 * button. Any other name uses the first scroll view, a three-column grid with SquadAdapter2 and
 * the first back button. In both cases a persistent value listener rebuilds squadModels on every
 * change, and it is kept in squadRef and squadListener so onDestroy can detach it.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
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
    /**
     * Passed to whichever adapter onCreate builds, then cleared and refilled on every snapshot
     * before notifyDataSetChanged.
     */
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
    /**
     * squadRef and squadListener are set in either branch of onCreate; onDestroy needs both to
     * detach the listener.
     */
    public DatabaseReference squadRef;
    public ValueEventListener squadListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad_view);
        this.playerRecycler = findViewById(R.id.playerRecycler);
        this.secondPlayerRecycler = findViewById(R.id.playerRecycler1);
        this.scrollView = findViewById(R.id.scrollView);
        this.secondScrollView = findViewById(R.id.scrollView2);
        this.database = FirebaseDatabase.getInstance();
        this.backButton = findViewById(R.id.squadBackBtn);
        this.squadName = findViewById(R.id.squadName);
        this.squadFor = findViewById(R.id.squadFor);
        this.progressBar = findViewById(R.id.progress_bar);
        this.teamName = findViewById(R.id.teamName);
        this.secondSquadFor = findViewById(R.id.squadFor2);
        this.secondBackButton = findViewById(R.id.squadBackBtn1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Both extras must be present, since contains and toUpperCase are called on them.
        String team = getIntent().getStringExtra("teamName");
        String squadForText = getIntent().getStringExtra("squadFor");
        if (team.contains("linear")) {
            this.secondBackButton.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.GONE);
            // Example: teamName nepallinear shows NEPAL as the title and reads Squad/nepal.
            String squadTitle = team.replace("linear", "").toUpperCase();
            this.squadName.setText(squadTitle);
            this.squadFor.setText(squadForText.toUpperCase());
            final SquadAdapter adapter = new SquadAdapter(this, this.squadModels);
            this.secondPlayerRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            this.secondPlayerRecycler.setAdapter(adapter);
            this.secondScrollView.setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.GONE);
            squadRef = this.database.getReference().child("Squad").child(team.replace("linear", ""));
            // addValueEventListener returns the listener it registered, which is what lets
            // onDestroy remove it.
            squadListener = squadRef.addValueEventListener(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot snapshot) {
                    SquadViewActivity.this.squadModels.clear();
                    // A missing node empties the grid but leaves the progress bar showing; only a
                    // snapshot with data, or a cancellation, hides it.
                    if (!snapshot.exists()) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    for (DataSnapshot playerSnapshot : snapshot.getChildren()) {
                        // Players are added in the order Firebase returns the children, by key. A
                        // child lacking playerName or playerImg gives null for that value.
                        SquadViewActivity.this.squadModels.add(new SquadModel(playerSnapshot.child("playerName").getValue(String.class), playerSnapshot.child("playerImg").getValue(String.class)));
                    }
                    adapter.notifyDataSetChanged();
                    SquadViewActivity.this.progressBar.setVisibility(View.GONE);
                }

                @Override public void onCancelled(DatabaseError error) {
                    SquadViewActivity.this.progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // On API level 30 only, the light-status-bar bit is cleared through
            // WindowInsetsController, which gives light status bar icons. Other levels reset all
            // system UI flags.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            this.backButton.setVisibility(View.VISIBLE);
            this.secondBackButton.setVisibility(View.GONE);
            if (!team.contains("no")) {
                getResources().getString(R.string.nepal);
            }
            this.teamName.setText(team.replace("linear", "").toUpperCase());
            this.secondSquadFor.setText(squadForText.toUpperCase());
            this.scrollView.setVisibility(View.VISIBLE);
            this.secondScrollView.setVisibility(View.GONE);
            final SquadAdapter2 adapter = new SquadAdapter2(this, this.squadModels);
            this.playerRecycler.setAdapter(adapter);
            this.playerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            // This branch uses the whole teamName as the child key, and here the name contains no
            // linear.
            squadRef = this.database.getReference().child("Squad").child(team);
            squadListener = squadRef.addValueEventListener(new ValueEventListener() {
                @Override public void onDataChange(DataSnapshot snapshot) {
                    SquadViewActivity.this.squadModels.clear();
                    // As in the other branch, a missing node empties the grid and leaves the
                    // progress bar visible.
                    if (snapshot.exists()) {
                        for (DataSnapshot playerSnapshot : snapshot.getChildren()) {
                            String playerName = playerSnapshot.child("playerName").getValue(String.class);
                            String playerImg = playerSnapshot.child("playerImg").getValue(String.class);
                            SquadViewActivity.this.squadModels.add(new SquadModel(playerName, playerImg));
                        }
                        SquadViewActivity.this.progressBar.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override public void onCancelled(DatabaseError error) {
                    SquadViewActivity.this.progressBar.setVisibility(View.GONE);
                }
            });
        }
        // Both back buttons are wired, although only one is visible per layout, and each simply
        // goes back.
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
        // Detaching here stops onDataChange from touching the list and views after the screen is
        // gone.
        squadRef.removeEventListener(squadListener);
    }
}
