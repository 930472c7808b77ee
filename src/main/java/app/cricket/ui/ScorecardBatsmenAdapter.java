/*
 * Shows one batting row per InningBatsman: name, runs, balls, fours, sixes and strike rate. The
 * adapter extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain
 * ViewHolder and casts it. The cast holds because onCreateViewHolder only ever builds a
 * BattingScorecardHolder. The batsmen list is read by position on each bind, and its size is the
 * row count.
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
import com.belmeria.nepalcricket.espnapi.InningBatsman;

import java.util.ArrayList;

/**
 * The full batting card of an innings: one sample_scorecard_batting row per batsman, in the order
 * the list gives them.
 */
public class ScorecardBatsmenAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<InningBatsman> batsmen;

    public ScorecardBatsmenAdapter(Context context, ArrayList<InningBatsman> batsmen) {
        this.context = context;
        this.batsmen = batsmen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sample_scorecard_batting, parent, false);
        return new BattingScorecardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast would fail only if a holder of another type reached this adapter, which
        // onCreateViewHolder never makes.
        BattingScorecardHolder batsmanHolder = (BattingScorecardHolder) holder;
        // Any exception during binding, such as a batsman without a player, is caught so one bad
        // row cannot stop the list.
        try {
            InningBatsman batsman = batsmen.get(position);
            batsmanHolder.nameText.setText(batsman.player.name);
            // Every value goes through String.valueOf so setText receives text rather than a
            // number.
            batsmanHolder.runsText.setText(String.valueOf(batsman.runs));
            batsmanHolder.ballsText.setText(String.valueOf(batsman.balls));
            batsmanHolder.foursText.setText(String.valueOf(batsman.fours));
            batsmanHolder.sixesText.setText(String.valueOf(batsman.sixes));
            batsmanHolder.strikeRateText.setText(String.valueOf(batsman.strikerate));
        } catch (Exception e) {
            // The exception is logged under the tag "tomas". Fields set before the failure keep
            // their new text, and the rest keep whatever a recycled holder showed before.
            Log.d("tomas", e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    public class BattingScorecardHolder extends RecyclerView.ViewHolder {

        public TextView nameText, runsText, ballsText, foursText, sixesText, strikeRateText;

        /**
         * Finds the six TextViews once so each bind only assigns text.
         */
        public BattingScorecardHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.batsManName);
            runsText = itemView.findViewById(R.id.runsScored);
            ballsText = itemView.findViewById(R.id.ballFaced);
            foursText = itemView.findViewById(R.id.noOfFours);
            sixesText = itemView.findViewById(R.id.noOfSixes);
            strikeRateText = itemView.findViewById(R.id.strikeRate);
        }
    }
}
