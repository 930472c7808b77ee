/*
 * Binds each InningBatsman to a fall-of-wicket row. The adapter neither filters nor sorts, so the
 * caller must supply only dismissed batsmen, in order. It extends the raw RecyclerView.Adapter, so
 * binding casts the holder to FallOfWicketHolder.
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
 * Fall of wickets: one row per dismissed batsman, in the order the list gives them, reading
 * "wicket-runs (overs ov)" and the batsman's name, e.g. "2-31 (5.4 ov)".
 */
public class FallOfWicketAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<InningBatsman> batsmen;

    public FallOfWicketAdapter(Context context, ArrayList<InningBatsman> batsmen) {
        this.context = context;
        this.batsmen = batsmen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sample_fall_of_wicket, parent, false);
        return new FallOfWicketHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holds because onCreateViewHolder returns FallOfWicketHolder for every view type. Being
        // outside the try, any other type would throw here.
        FallOfWicketHolder wicketHolder = (FallOfWicketHolder) holder;
        // A failure such as a null player is logged, and the row stays partly bound with its
        // recycled text.
        try {
            InningBatsman batsman = batsmen.get(position);
            // Built by string concatenation, so a null field prints as "null". Wicket 5, runs 102
            // and overs 18.3 give "5-102 (18.3 ov)".
            wicketHolder.scoreText.setText(batsman.fowWicketNum + "-" + batsman.fowRuns + " (" + batsman.fowOvers + " ov)");
            wicketHolder.nameText.setText(batsman.player.name);
        } catch (Exception e) {
            Log.d("tomas", e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    public class FallOfWicketHolder extends RecyclerView.ViewHolder {

        public TextView scoreText, nameText;

        public FallOfWicketHolder(@NonNull View itemView) {
            super(itemView);
            scoreText = itemView.findViewById(R.id.wicketScore);
            nameText = itemView.findViewById(R.id.batsManName);
        }
    }
}
