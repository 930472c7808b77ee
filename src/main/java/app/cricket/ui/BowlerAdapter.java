/*
 * Shows bowler figures in a RecyclerView, one card per Bowler in the list. onCreateViewHolder
 * inflates a card, and the holder looks up its views once. onBindViewHolder fills those views from
 * the list entry at that position, loads the player photo with Picasso and attaches a click
 * listener to the card. The adapter keeps the list object it was given, so the caller must notify
 * the adapter after changing that list.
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
import com.belmeria.nepalcricket.espnapi.Bowler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class BowlerAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Bowler> bowlers;

    /**
     * Finds every child view once per inflated card, so binding only has to set values. Each id
     * must exist in the card layout, or findViewById returns null and that field stays null.
     */
    public class BowlerViewHolder extends RecyclerView.ViewHolder {
        public ImageView playerImage;
        public TextView liveBowlerName;
        public TextView overs;
        public TextView runsConceded;
        public TextView wicketsTaken;
        public TextView economyRate;
        public CardView bowlerCard;

        public BowlerViewHolder(@NonNull View itemView) {
            super(itemView);
            playerImage = itemView.findViewById(R.id.playerImg);
            liveBowlerName = itemView.findViewById(R.id.liveBowlerName);
            overs = itemView.findViewById(R.id.overs);
            runsConceded = itemView.findViewById(R.id.runsConceded);
            wicketsTaken = itemView.findViewById(R.id.wicketsTaken);
            economyRate = itemView.findViewById(R.id.economyRate);
            bowlerCard = itemView.findViewById(R.id.cardView);
        }
    }

    public BowlerAdapter(Context context, ArrayList<Bowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BowlerViewHolder(LayoutInflater.from(context).inflate(R.layout.sample_live_bowler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates BowlerViewHolder instances.
        BowlerViewHolder bowlerViewHolder = (BowlerViewHolder) holder;

        // Any failure during binding, such as a Bowler whose player is null, goes to the catch
        // below and is logged. The fields not yet reached keep what the reused card showed before.
        try {
            Bowler bowler = bowlers.get(position);

            // the first bowler in the list is marked with an asterisk
            if (position == 0) {
                bowlerViewHolder.liveBowlerName.setText(bowler.player.name + "*");
            } else {
                bowlerViewHolder.liveBowlerName.setText(bowler.player.name);
            }

            // Each number is turned into a String first, because passing an int straight to
            // setText would be read as a string resource id.
            bowlerViewHolder.runsConceded.setText(String.valueOf(bowler.conceded));
            bowlerViewHolder.wicketsTaken.setText(String.valueOf(bowler.wickets));
            bowlerViewHolder.economyRate.setText(String.valueOf(bowler.economy));
            bowlerViewHolder.overs.setText(String.valueOf(bowler.overs));
            // A TextView set to marquee ellipsizing only scrolls its text while it is selected;
            // whether that applies here depends on the layout.
            bowlerViewHolder.wicketsTaken.setSelected(true);
            bowlerViewHolder.liveBowlerName.setSelected(true);
            bowlerViewHolder.economyRate.setSelected(true);
            bowlerViewHolder.overs.setSelected(true);
            bowlerViewHolder.runsConceded.setSelected(true);
            // A new listener is built on every bind with this adapter and the bound bowler, so a
            // recycled card always acts for the bowler it now shows.
            bowlerViewHolder.bowlerCard.setOnClickListener(new BowlerClickListener(this,bowler));

            // With no image, the placeholder is set explicitly, which replaces any photo left on a
            // recycled card.
            if (bowler.player.image == null) {
                bowlerViewHolder.playerImage.setImageResource(R.drawable.ic_placeholder);
            } else {
                // The image path from the data is appended to a fixed image-service prefix to form
                // the full address.
                String url = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + bowler.player.image.getUrl();
                RequestCreator request = Picasso.get().load(url);
                // The placeholder shows while the download runs. The null callback means there is
                // no success or error hook.
                request.placeholder(R.drawable.ic_placeholder);
                request.into(bowlerViewHolder.playerImage, null);
            }
        } catch (Exception e) {
            Log.d("alex", "bowler" + e);
        }
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }
}
