/*
 * Binds each BestBatsman to a best_batsman row. Because the class extends the raw
 * RecyclerView.Adapter, binding must cast the holder itself. The cast holds only while
 * onCreateViewHolder returns BestBatsmanHolder for every view type.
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
import com.belmeria.nepalcricket.espnapi.BestBatsman;

import java.util.ArrayList;

/**
 * The teams' best batsmen on the match info page, one best_batsman row each: name, runs, average
 * and strike rate.
 */
public class BestBatsmenAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BestBatsman> batsmen;

    public BestBatsmenAdapter2(Context context, ArrayList<BestBatsman> batsmen) {
        this.context = context;
        this.batsmen = batsmen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.best_batsman, parent, false);
        return new BestBatsmanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Sits outside the try, so a holder of any other type would throw ClassCastException
        // rather than be logged.
        BestBatsmanHolder batsmanHolder = (BestBatsmanHolder) holder;
        // Any failure while reading the model, such as a null player, is logged and stops binding
        // partway. Fields not yet set keep whatever a recycled row showed before.
        try {
            BestBatsman batsman = batsmen.get(position);
            batsmanHolder.nameText.setText(batsman.player.name);
            // String.valueOf turns each figure into text before setText; for example, 45 runs
            // shows "45".
            batsmanHolder.runsText.setText(String.valueOf(batsman.getRuns()));
            batsmanHolder.averageText.setText(String.valueOf(batsman.getAverage()));
            batsmanHolder.strikeRateText.setText(String.valueOf(batsman.getStrikerate()));
        } catch (Exception e) {
            // Only the exception's message is logged, under a debug tag; the list carries on
            // binding other rows.
            Log.d("tomas", e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    public class BestBatsmanHolder extends RecyclerView.ViewHolder {

        public TextView nameText, runsText, averageText, strikeRateText;

        public BestBatsmanHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.batsManName);
            runsText = itemView.findViewById(R.id.runsScored);
            averageText = itemView.findViewById(R.id.ballFaced);
            strikeRateText = itemView.findViewById(R.id.strikeRate);
        }
    }
}
