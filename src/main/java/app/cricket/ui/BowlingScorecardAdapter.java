/*
 * Lists every bowler of an innings, one row each, with name, overs, runs conceded, wickets,
 * maidens and economy. Rows are filled by position straight from the list, with no cap on the
 * count and no divider handling.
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

public class BowlingScorecardAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept by reference from the caller; getItemCount returns its full size.
     */
    public List<InningBowler> bowlers;

    public BowlingScorecardAdapter(Context context, List<InningBowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_scorecard_bowling, parent, false);

        return new BowlingScorecardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        BowlingScorecardHolder bowlerHolder = (BowlingScorecardHolder) holder;

        try{
            InningBowler bowler = bowlers.get(position);

            bowlerHolder.nameText.setText(bowler.player.name);
            // Each field goes through String.valueOf, so it shows in its plain Java string form
            // with no added formatting.
            bowlerHolder.oversText.setText(String.valueOf(bowler.overs));
            bowlerHolder.runsText.setText(String.valueOf(bowler.conceded));
            bowlerHolder.wicketsText.setText(String.valueOf(bowler.wickets));
            bowlerHolder.maidensText.setText(String.valueOf(bowler.maidens));
            bowlerHolder.economyText.setText(String.valueOf(bowler.economy));

        }
        catch (Exception e){
            Log.d("tomas",e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    public class BowlingScorecardHolder extends RecyclerView.ViewHolder {

        public TextView nameText, oversText, runsText,wicketsText,maidensText,economyText;

        public BowlingScorecardHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.bowlerName);
            oversText = itemView.findViewById(R.id.oversBowled);
            runsText = itemView.findViewById(R.id.runsConceded);
            wicketsText = itemView.findViewById(R.id.wicketsTaken);
            maidensText = itemView.findViewById(R.id.maidensBowled);
            economyText = itemView.findViewById(R.id.economyRate);
        }
    }
}
