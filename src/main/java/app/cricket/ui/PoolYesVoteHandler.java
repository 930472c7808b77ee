package app.cricket.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.belmeria.nepalcricket.Model.PoolModel;
import com.belmeria.nepalcricket.R;

import java.text.DecimalFormat;

public class PoolYesVoteHandler implements l9.o {
    public final PoolAdapter.PoolViewHolder holder;
    public final int position;
    public final PoolAdapter adapter;

    public PoolYesVoteHandler(PoolAdapter poolAdapter,PoolAdapter.PoolViewHolder poolViewHolder,int position){
        this.adapter = poolAdapter;
        this.holder = poolViewHolder;
        this.position = position;
    }

    @Override
    public void b(l9.a_2 dataSnapshot) {
        Object value = dataSnapshot.a("poolTitle").a.u.getValue();
        String poolTitle = u9.a_2.b(value,String.class);
        Object vote1TotalObj = dataSnapshot.a("vote1Total").a.u.getValue();
        int vote1Total = u9.a_2.b(vote1TotalObj,Integer.class).intValue();
        Object vote2TotalObj = dataSnapshot.a("vote2Total").a.u.getValue();
        int vote2Total = u9.a_2.b(vote2TotalObj,Integer.class).intValue();
        SharedPreferences sp = adapter.context.getSharedPreferences("Pool",Context.MODE_PRIVATE);
        // A vote switched from the second option is taken back from its total
        if(sp.getString("voted","").equals("2")){
            --vote2Total;
        }
        ++vote1Total;
        int vote1Sum = vote1Total + vote2Total;
        if (vote1Sum==0){
            adapter.yesPercent = 0.0f;
            adapter.noPercent = 0.0f;
        }else {
            adapter.yesPercent = vote1Total * 100.0F / vote1Sum;
            adapter.noPercent = 100.0F - adapter.yesPercent;
        }
        this.holder.yesVotedView.setVisibility(0);
        this.holder.noVotedView.setVisibility(4);
        String vote1PercentString = new DecimalFormat("##.##").format(adapter.yesPercent) + '%';
        this.holder.yesVoteNumberView.setText(vote1PercentString);
        this.holder.yesVoteNumberView.setVisibility(0);
        String vote2PercentString = new DecimalFormat("##.##").format(adapter.noPercent) + '%';
        this.holder.noVoteNumberView.setText(vote2PercentString);
        this.holder.noVoteNumberView.setVisibility(0);
        this.holder.yesButton.setTextColor(Color.WHITE);
        this.holder.noButton.setTextColor(Color.BLACK);
        l9.h.b().c().d("Pool").d("vote1Total").f(vote1Total);
        l9.h.b().c().d("Pool").d("vote2Total").f(vote2Total);
        l9.h.b().c().d("Pool").d("vote1percent").f(vote1PercentString);
        l9.h.b().c().d("Pool").d("vote2percent").f(vote2PercentString);
        PoolModel poolModel = this.adapter.pools.get(this.position);
        this.holder.yesButton.setBackground(this.adapter.context.getDrawable(R.drawable.vote1));
        this.holder.noButton.setBackground(this.adapter.context.getDrawable(R.drawable.pool_btn));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("voted","1");
        editor.putString("title" , poolModel.getPoolTitle());
        editor.apply();
    }

    @Override
    public void a(l9.b_2 databaseError) {

    }
}
