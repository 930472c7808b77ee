/*
 * Does for the first option what the second-option handler does for the second. From a one-time
 * snapshot of the Pool node it recounts both totals and writes them and their formatted
 * percentages back. It then marks the first option as chosen on the tapped row and stores 1 under
 * voted, along with the row's title. The view updates and the database writes come from the same
 * totals, so the row shows exactly what was just written.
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

public class PoolYesVoteHandler implements ValueEventListener {
    public final PoolAdapter.PoolViewHolder holder;
    public final int position;
    public final PoolAdapter adapter;

    public PoolYesVoteHandler(PoolAdapter poolAdapter,PoolAdapter.PoolViewHolder poolViewHolder,int position){
        this.adapter = poolAdapter;
        this.holder = poolViewHolder;
        this.position = position;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String poolTitle = dataSnapshot.child("poolTitle").getValue(String.class);
        // Both totals must be present as numbers under the Pool node; a missing child yields null
        // from getValue.
        int vote1Total = dataSnapshot.child("vote1Total").getValue(Integer.class).intValue();
        int vote2Total = dataSnapshot.child("vote2Total").getValue(Integer.class).intValue();
        SharedPreferences sp = adapter.context.getSharedPreferences("Pool",Context.MODE_PRIVATE);
        // A vote switched from the second option is taken back from its total
        if(sp.getString("voted","").equals("2")){
            --vote2Total;
        }
        // The first option always gains one. For example, totals 4 and 2 with a stored vote of 2
        // become 5 and 1, a total of 6.
        ++vote1Total;
        int totalVotes = vote1Total + vote2Total;
        if (totalVotes==0){
            adapter.yesPercent = 0.0f;
            adapter.noPercent = 0.0f;
        }else {
            // With 5 and 1, the first share is 500/6, shown as 83.33, and the second is the
            // remainder, shown as 16.67.
            adapter.yesPercent = vote1Total * 100.0F / totalVotes;
            adapter.noPercent = 100.0F - adapter.yesPercent;
        }
        this.holder.yesVotedView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the second option's marker keeps its space in the layout.
        this.holder.noVotedView.setVisibility(View.INVISIBLE);
        String vote1PercentString = new DecimalFormat("##.##").format(adapter.yesPercent) + '%';
        this.holder.yesVoteNumberView.setText(vote1PercentString);
        this.holder.yesVoteNumberView.setVisibility(View.VISIBLE);
        String vote2PercentString = new DecimalFormat("##.##").format(adapter.noPercent) + '%';
        this.holder.noVoteNumberView.setText(vote2PercentString);
        this.holder.noVoteNumberView.setVisibility(View.VISIBLE);
        this.holder.yesButton.setTextColor(Color.WHITE);
        this.holder.noButton.setTextColor(Color.BLACK);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote1Total").setValue(vote1Total);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote2Total").setValue(vote2Total);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote1percent").setValue(vote1PercentString);
        FirebaseDatabase.getInstance().getReference().child("Pool").child("vote2percent").setValue(vote2PercentString);
        // The title saved below is taken from the adapter's list at this row's position, not from
        // the snapshot.
        PoolModel poolModel = this.adapter.pools.get(this.position);
        this.holder.yesButton.setBackground(this.adapter.context.getDrawable(R.drawable.vote1));
        this.holder.noButton.setBackground(this.adapter.context.getDrawable(R.drawable.pool_btn));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("voted","1");
        editor.putString("title" , poolModel.getPoolTitle());
        editor.apply();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
