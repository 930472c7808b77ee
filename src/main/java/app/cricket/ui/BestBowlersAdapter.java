/*
 * Shows up to three rows from a list of innings bowlers, in the list's own order, with name,
 * overs, runs conceded and wickets. The cap of three in getItemCount and the divider test in
 * onBindViewHolder both rest on that limit: the divider is hidden on whichever row is last among
 * those displayed.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.InningBowler;

import java.util.List;

public class BestBowlersAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list itself is kept, so the next bind and count see any later change to it.
     */
    public List<InningBowler> bowlers;


    public BestBowlersAdapter(Context context, List<InningBowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.best_bowler,parent,false);
        return new BestBowlerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BestBowlerHolder bowlerHolder = (BestBowlerHolder) holder;

        try{
            InningBowler bowler = bowlers.get(position);

            bowlerHolder.nameText.setText(bowler.player.name);
            bowlerHolder.oversText.setText(String.valueOf(bowler.overs));
            bowlerHolder.runsText.setText(String.valueOf(bowler.conceded));
            bowlerHolder.wicketsText.setText(String.valueOf(bowler.wickets));

            // no divider below the last row shown
            if(position == bowlers.size() - 1){
                bowlerHolder.divider.setVisibility(View.INVISIBLE);
            }

            else if(position == 2){
                bowlerHolder.divider.setVisibility(View.INVISIBLE);
            }
            else {
                bowlerHolder.divider.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e){
            Log.d("tomas",e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return Math.min(bowlers.size(), 3);
    }

    public class BestBowlerHolder extends RecyclerView.ViewHolder {

        public TextView nameText,oversText,runsText,wicketsText;
        public View divider;

        public BestBowlerHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.bowlerName);
            oversText = itemView.findViewById(R.id.oversBowled);
            runsText = itemView.findViewById(R.id.runsConceded);
            wicketsText = itemView.findViewById(R.id.wicketsTaken);
            divider = itemView.findViewById(R.id.view);
        }
    }
}
