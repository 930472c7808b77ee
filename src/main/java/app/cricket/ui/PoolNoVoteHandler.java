/*
 * Receives the one-time read of the Pool node after a tap on the second option, recounts both
 * totals, and writes the totals and their formatted percentages back to the database. It also
 * restyles the tapped row to show the second option as chosen. It then stores 2 under voted, along
 * with the row's title, in the Pool shared preferences. Totals are read, changed and written back
 * from this single snapshot.
 */
package app.cricket.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.belmeria.nepalcricket.Model.PoolModel;
import com.belmeria.nepalcricket.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;

public class PoolNoVoteHandler implements ValueEventListener {
    public final PoolAdapter.PoolViewHolder holder;
    public final int position;
    public final PoolAdapter adapter;

    public PoolNoVoteHandler(PoolAdapter poolAdapter,PoolAdapter.PoolViewHolder poolViewHolder,int position){
        this.adapter = poolAdapter;
        this.holder = poolViewHolder;
        this.position = position;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Both totals are expected as numbers under the Pool node; a missing child makes getValue
        // return null before intValue is called.
        int vote1Total = dataSnapshot.child("vote1Total").getValue(Integer.class).intValue();
        int vote2Total = dataSnapshot.child("vote2Total").getValue(Integer.class).intValue();

        SharedPreferences sp = adapter.context.getSharedPreferences("Pool",Context.MODE_PRIVATE);
        // A vote switched from the first option is taken back from its total
        if(sp.getString("voted","").equals("1")){
            --vote1Total;
        }
        // The second option always gains one. For example, totals 3 and 5 with a stored vote of 1
        // become 2 and 6, a total of 8.
        ++vote2Total;
        int totalVotes = vote1Total + vote2Total;
        // This guards the division when the adjusted totals sum to zero; both percentages are then
        // shown as 0.
        if (totalVotes==0){
            adapter.yesPercent = 0.0f;
            adapter.noPercent = 0.0f;
        }else {
            adapter.yesPercent = vote1Total * 100.0F / totalVotes;
            // The second share is the remainder of 100, so the two always add up to 100; with 2
            // and 6 this gives 25 and 75.
            adapter.noPercent = 100.0F - adapter.yesPercent;
        }
        // The pattern keeps at most two decimals and drops trailing zeros, so 25.0 prints as 25%
        // and 200/3 as 66.67%. The decimal separator follows the default locale.
        String vote1PercentString = new DecimalFormat("##.##").format(adapter.yesPercent) + '%';
        String vote2PercentString = new DecimalFormat("##.##").format(adapter.noPercent) + '%';
        holder.yesVoteNumberView.setText(vote1PercentString);
        holder.noVoteNumberView.setText(vote2PercentString);
        holder.yesVotedView.setVisibility(View.INVISIBLE);
        holder.yesVoteNumberView.setVisibility(View.VISIBLE);
        holder.noVoteNumberView.setVisibility(View.VISIBLE);
        holder.yesButton.setBackground(adapter.context.getDrawable(R.drawable.pool_btn));
        holder.noButton.setBackground(adapter.context.getDrawable(R.drawable.vote2));
        holder.noVotedView.setVisibility(View.VISIBLE);
        holder.yesButton.setTextColor(Color.BLACK);
        holder.noButton.setTextColor(Color.WHITE);
        PoolModel poolModel = adapter.pools.get(position);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote1Total").setValue(vote1Total);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote2Total").setValue(vote2Total);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote1percent").setValue(vote1PercentString);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote2percent").setValue(vote2PercentString);
        SharedPreferences.Editor editor = sp.edit();
        // The vote is stored last, after the writes are issued; the next tap on either button and
        // the next bind read this value.
        editor.putString("voted","2");
        editor.putString("title" , poolModel.getPoolTitle());
        editor.apply();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
