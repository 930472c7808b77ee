/*
 * Shows up to three rows from a list of innings batsmen, in the list's own order, with name, runs,
 * balls faced and strike rate. getItemCount caps the count at three. onBindViewHolder hides a
 * row's divider when that row is the last one shown, so the cap and the divider rule must change
 * together.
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

public class BestBatsmenAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the caller's list itself, so the next bind and count see any later change to it.
     */
    public ArrayList<InningBatsman> batsmen;

    public BestBatsmenAdapter(Context context, ArrayList<InningBatsman> batsmen) {
        this.context = context;
        this.batsmen = batsmen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.best_batsman,parent,false);
        return new BestBatsmanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BestBatsmanHolder batsmanHolder = (BestBatsmanHolder) holder;

        try{
            InningBatsman batsman = batsmen.get(position);

            batsmanHolder.nameText.setText(batsman.player.name);
            batsmanHolder.runsText.setText(String.valueOf(batsman.getRuns()));
            batsmanHolder.ballsText.setText(String.valueOf(batsman.balls));
            batsmanHolder.strikeRateText.setText(String.valueOf(batsman.strikerate));

            // no divider below the last row shown
            if(position == batsmen.size() - 1){
                batsmanHolder.divider.setVisibility(View.INVISIBLE);
            }
            else if(position == 2){
                batsmanHolder.divider.setVisibility(View.INVISIBLE);
            }
            else {
                batsmanHolder.divider.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e){
            Log.d("tomas",e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return Math.min(batsmen.size(), 3);
    }

    public class BestBatsmanHolder extends RecyclerView.ViewHolder {

        public TextView nameText,runsText,ballsText,strikeRateText;
        public View divider;

        public BestBatsmanHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.batsManName);
            runsText = itemView.findViewById(R.id.runsScored);
            ballsText = itemView.findViewById(R.id.ballFaced);
            strikeRateText = itemView.findViewById(R.id.strikeRate);
            divider = itemView.findViewById(R.id.view);

        }
    }
}
