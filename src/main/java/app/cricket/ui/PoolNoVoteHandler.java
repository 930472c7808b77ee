package app.cricket.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.belmeria.nepalcricket.Model.PoolModel;
import com.belmeria.nepalcricket.R;

import java.text.DecimalFormat;

public class PoolNoVoteHandler implements l9.o {
    public final PoolAdapter.PoolViewHolder holder;
    public final int position;
    public final PoolAdapter adapter;

    public PoolNoVoteHandler(PoolAdapter poolAdapter,PoolAdapter.PoolViewHolder poolViewHolder,int position){
        this.adapter = poolAdapter;
        this.holder = poolViewHolder;
        this.position = position;
    }

    @Override
    public void b(l9.a_2 dataSnapshot) {
        Object vote1TotalObject = dataSnapshot.a("vote1Total").a.u.getValue();
        int vote1Total = u9.a_2.b(vote1TotalObject,Integer.class).intValue();
        Object vote2TotalObject = dataSnapshot.a("vote2Total").a.u.getValue();
        int vote2Total = u9.a_2.b(vote2TotalObject,Integer.class).intValue();

        SharedPreferences sp = adapter.context.getSharedPreferences("Pool",Context.MODE_PRIVATE);
        // A vote switched from the first option is taken back from its total
        if(sp.getString("voted","").equals("1")){
            --vote1Total;
        }
        ++vote2Total;
        int sumVote = vote1Total + vote2Total;
        if (sumVote==0){
            adapter.yesPercent = 0.0f;
            adapter.noPercent = 0.0f;
        }else {
            adapter.yesPercent = vote1Total * 100.0F / sumVote;
            adapter.noPercent = 100.0F - adapter.yesPercent;
        }
        String v1Num = new DecimalFormat("##.##").format(adapter.yesPercent) + '%';
        String v2Num = new DecimalFormat("##.##").format(adapter.noPercent) + '%';
        holder.yesVoteNumberView.setText(v1Num);
        holder.noVoteNumberView.setText(v2Num);
        holder.yesVotedView.setVisibility(4);
        holder.yesVoteNumberView.setVisibility(0);
        holder.noVoteNumberView.setVisibility(0);
        holder.yesButton.setBackground(adapter.context.getDrawable(R.drawable.pool_btn));
        holder.noButton.setBackground(adapter.context.getDrawable(R.drawable.vote2));
        holder.noVotedView.setVisibility(0);
        holder.yesButton.setTextColor(Color.BLACK);
        holder.noButton.setTextColor(Color.WHITE);
        PoolModel poolModel = adapter.pools.get(position);
        l9.h.b().c().d("Pool").d("vote1Total").f(vote1Total);
        l9.h.b().c().d("Pool").d("vote2Total").f(vote2Total);
        l9.h.b().c().d("Pool").d("vote1percent").f(v1Num);
        l9.h.b().c().d("Pool").d("vote2percent").f(v2Num);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("voted","2");
        editor.putString("title" , poolModel.getPoolTitle());
        editor.apply();
    }

    @Override
    public void a(l9.b_2 databaseError) {
    }
}
