/*
 * Shows the current batsmen, each as a card with name, runs, balls faced, fours, sixes, strike
 * rate and photo. Binding fills the texts and marks the first entry's name. It attaches a
 * BatsmanClickListener built from this adapter and the batsman, so a tap opens that player's
 * details, and it loads the photo with Picasso. The listener reads this adapter's context, which
 * is why the adapter itself is passed in.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Batsman;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LiveBatsmenAdapter extends RecyclerView.Adapter {

    /**
     * Also read by BatsmanClickListener to start the player screen.
     */
    public Context context;
    public ArrayList<Batsman> batsmen;

    public LiveBatsmenAdapter(Context context, ArrayList<Batsman> batsmen) {
        this.context = context;
        this.batsmen = batsmen;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_live_batter, parent, false);
        return new LiveBatsmanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LiveBatsmanHolder batsmanHolder = (LiveBatsmanHolder) holder;

        try {
            Batsman batsman = batsmen.get(position);

            Log.d("tomas", String.valueOf(position));

            // the first batsman is marked as on strike
            if (position == 0) {
                batsmanHolder.nameText.setText(batsman.player.name+"*");
            } else {
                batsmanHolder.nameText.setText(batsman.player.name);
            }

            // Balls are wrapped in a leading space and parentheses, so 12 balls shows as " (12)".
            batsmanHolder.ballsText.setText(" (" + batsman.getBalls() + ")");
            batsmanHolder.foursText.setText(String.valueOf(batsman.fours));
            batsmanHolder.sixesText.setText(String.valueOf(batsman.sixes));
            batsmanHolder.strikeRateText.setText(String.valueOf(batsman.strikerate));
            batsmanHolder.runsText.setText(String.valueOf(batsman.runs));

            // Marking these views selected matters only if their layout uses marquee ellipsizing,
            // since a marquee TextView scrolls its text only while selected.
            batsmanHolder.ballsText.setSelected(true);
            batsmanHolder.sixesText.setSelected(true);
            batsmanHolder.foursText.setSelected(true);
            batsmanHolder.strikeRateText.setSelected(true);
            batsmanHolder.runsText.setSelected(true);

            // A new listener is set on each bind and replaces the one a recycled card had, so a
            // tap refers to the batsman now shown.
            batsmanHolder.cardView.setOnClickListener(new BatsmanClickListener(LiveBatsmenAdapter.this, batsman));

            // With no image, the placeholder drawable is set directly. Otherwise the image's
            // relative url is appended to a fixed image-service prefix, and Picasso shows the
            // placeholder until the download lands.
            if (batsman.player.image == null) {
                batsmanHolder.imageView.setImageResource(R.drawable.ic_placeholder);
            } else {
                RequestCreator builder = Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + batsman.player.image.getUrl());
                builder.placeholder(R.drawable.ic_placeholder);
                builder.into(batsmanHolder.imageView, null);
            }
        }
        catch (Exception e){
            Log.d("tomas", "batsman" + e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return batsmen.size();
    }

    public class LiveBatsmanHolder extends RecyclerView.ViewHolder {

        public TextView nameText, runsText, ballsText, sixesText, foursText, strikeRateText;
        public ImageView imageView;
        public CardView cardView;

        public LiveBatsmanHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.liveBatsmanName);
            runsText = itemView.findViewById(R.id.runsScored);
            ballsText = itemView.findViewById(R.id.ballFaced);
            sixesText = itemView.findViewById(R.id.noOfSixes);
            foursText = itemView.findViewById(R.id.noOfFours);
            strikeRateText = itemView.findViewById(R.id.strikeRate);
            imageView = itemView.findViewById(R.id.playerImg);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }
}
