/*
 * Shows poll rows, each with a title and two option buttons, and attaches PoolYesClickListener and
 * PoolNoClickListener to cast or switch a vote. The option this device chose is kept in the Pool
 * shared preferences under the key voted, as 1 or 2. Bind reads that value to show the percentages
 * and highlight the chosen button. The adapter also holds the database handle and the last
 * computed percentages, which the vote handlers write into, so the listeners and handlers share
 * state through this object.
 */
package app.cricket.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.PoolModel;
import com.belmeria.nepalcricket.R;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public  class PoolAdapter extends RecyclerView.Adapter<PoolAdapter.PoolViewHolder> {
    public ArrayList<PoolModel> pools;
    public Context context;
    /**
     * Assigned in onBindViewHolder, which always runs before any click listener holding this
     * adapter is created, so the listeners can call goOnline on it.
     */
    public FirebaseDatabase database;
    /**
     * The vote handlers write these after each vote; onBindViewHolder does not read them.
     */
    public float yesPercent;
    public float noPercent;


    public PoolAdapter(ArrayList<PoolModel> pools, Context context) {
        this.pools = pools;
        this.context = context;
    }

    @Override
    public PoolAdapter.PoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_pool, parent, false);
        return new PoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoolAdapter.PoolViewHolder holder, int position) {
        PoolModel poolModel = pools.get(position);
        holder.yesButton.setText(poolModel.getVote1());
        holder.noButton.setText(poolModel.getVote2());
        holder.titleView.setText(poolModel.getPoolTitle());
        // A stored vote shows the percentages and highlights the chosen option
        if(context.getSharedPreferences("Pool",Context.MODE_PRIVATE).getString("voted","").equals("1")){
            // The voted key is one value for the whole preferences file, so every row reads the
            // same stored choice. A value of 1 highlights the first button with the vote1 drawable
            // and white text.
            holder.yesVoteNumberView.setText(poolModel.getVote1percent());
            holder.noVoteNumberView.setText(poolModel.getVote2percent());
            holder.yesVoteNumberView.setVisibility(View.VISIBLE);
            holder.noVoteNumberView.setVisibility(View.VISIBLE);
            holder.yesVotedView.setVisibility(View.VISIBLE);
            holder.yesButton.setTextColor(Color.WHITE);
            holder.noButton.setTextColor(Color.BLACK);
            holder.yesButton.setBackground(context.getDrawable(R.drawable.vote1));
            holder.noButton.setBackground(context.getDrawable(R.drawable.pool_btn));
        }else if(context.getSharedPreferences("Pool",Context.MODE_PRIVATE).getString("voted","").equals("2")){
            holder.yesVoteNumberView.setText(poolModel.getVote1percent());
            holder.noVoteNumberView.setText(poolModel.getVote2percent());
            holder.noVotedView.setVisibility(View.VISIBLE);
            holder.yesVoteNumberView.setVisibility(View.VISIBLE);
            holder.yesButton.setTextColor(Color.BLACK);
            holder.noButton.setTextColor(Color.WHITE);
            holder.noVoteNumberView.setVisibility(View.VISIBLE);
            holder.yesButton.setBackground(context.getDrawable(R.drawable.pool_btn));
            holder.noButton.setBackground(context.getDrawable(R.drawable.vote2));
        }

        database = FirebaseDatabase.getInstance();
        // Both listeners receive this bind's holder and position, which the vote handlers later
        // use to restyle these views and read the row's title.
        holder.yesButton.setOnClickListener(new PoolYesClickListener(this,holder,position));
        holder.noButton.setOnClickListener(new PoolNoClickListener(this,holder,position));
    }




    @Override
    public int getItemCount() {
        return pools.size();
    }

    public class PoolViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView yesButton;
        public TextView noButton;
        public TextView yesVotedView;
        public TextView noVotedView;
        public TextView yesVoteNumberView;
        public TextView noVoteNumberView;

        public PoolViewHolder(View v){
            super(v);
            this.titleView = v.findViewById(R.id.poolTitle);
            this.yesButton = v.findViewById(R.id.Yes);
            this.noButton = v.findViewById(R.id.No);
            this.yesVotedView = v.findViewById(R.id.yesVoted);
            this.noVotedView = v.findViewById(R.id.noVoted);
            this.yesVoteNumberView = v.findViewById(R.id.yesVoteNumber);
            this.noVoteNumberView = v.findViewById(R.id.noVoteNumber);
        }
    }
}
