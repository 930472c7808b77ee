/*
 * Binds each BestBowler to a best_bowler row. As with the raw RecyclerView.Adapter it extends,
 * binding casts the holder itself. This works only while onCreateViewHolder returns
 * BestBowlerHolder for every view type.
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
import com.belmeria.nepalcricket.espnapi.BestBowler;

import java.util.ArrayList;

/**
 * The teams' best bowlers on the match info page, one best_bowler row each: name, economy, runs
 * conceded and wickets.
 */
public class BestBowlersAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BestBowler> bowlers;

    public BestBowlersAdapter2(Context context, ArrayList<BestBowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.best_bowler, parent, false);
        return new BestBowlerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Outside the try, so a holder of another type would throw ClassCastException instead of
        // being logged.
        BestBowlerHolder bowlerHolder = (BestBowlerHolder) holder;
        // A failure while reading the model, such as a null player, is logged and ends binding
        // partway. Views not yet reached keep a recycled row's old text.
        try {
            BestBowler bowler = bowlers.get(position);
            bowlerHolder.nameText.setText(bowler.player.name);
            // String.valueOf makes each figure text before setText; for example, 3 wickets shows
            // "3".
            bowlerHolder.economyText.setText(String.valueOf(bowler.getEconomy()));
            bowlerHolder.runsText.setText(String.valueOf(bowler.getConceded()));
            bowlerHolder.wicketsText.setText(String.valueOf(bowler.getWickets()));
        } catch (Exception e) {
            // Only the message is logged; the rest of the list still binds.
            Log.d("tomas", e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    public class BestBowlerHolder extends RecyclerView.ViewHolder {

        public TextView nameText, economyText, runsText, wicketsText;

        public BestBowlerHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.bowlerName);
            economyText = itemView.findViewById(R.id.oversBowled);
            runsText = itemView.findViewById(R.id.runsConceded);
            wicketsText = itemView.findViewById(R.id.wicketsTaken);
        }
    }
}
