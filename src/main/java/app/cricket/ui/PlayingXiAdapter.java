/*
 * Binds Player5 entries into playing-eleven cards. Each card shows the player's name and role,
 * loads the player's picture through Picasso with a placeholder, and hands the player to
 * PlayerClickListener when tapped. The player list is the one passed in and is read on every bind
 * and count.
 */
package app.cricket.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Player5;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class PlayingXiAdapter extends RecyclerView.Adapter<PlayingXiAdapter.PlayingXiViewHolder>{
    public Context context;
    public ArrayList<Player5> players;

    public PlayingXiAdapter(Context context, ArrayList<Player5> players) {
        this.context = context;
        this.players = players;
    }

    @Override
    public PlayingXiAdapter.PlayingXiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.playingxi,parent,false);
        return new PlayingXiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayingXiAdapter.PlayingXiViewHolder holder, int position) {
        Player5 player = players.get(position);
        holder.playerNameView.setText(player.player.name);
        holder.playerRoleView.setText(player.player.playingRole);
        // Selecting the role view lets it run a marquee when its layout uses that ellipsize mode;
        // selection does not change its text.
        holder.playerRoleView.setSelected(true);
        try{
            // No image loads nothing: Picasso then cancels the holder's earlier request and shows the placeholder.
            RequestCreator request = Picasso.get()
                    .load(player.player.image == null ? null : "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + player.player.image.getUrl());
            request.placeholder(R.drawable.ic_placeholder);
            request.into(holder.playerImage, null);
        }catch (Exception ex){
            Log.d("robin", "playingxiadapter" + ex.getLocalizedMessage());
        }
        // This is set after the image work, so a failed image load never leaves the card without
        // its click listener, which holds this bind's player.
        holder.cardView.setOnClickListener(new PlayerClickListener(this,player));
    }

    public class PlayingXiViewHolder extends RecyclerView.ViewHolder{
        public ImageView playerImage;
        public TextView playerRoleView;
        public TextView playerNameView;
        public CardView cardView;

        public PlayingXiViewHolder(View v) {
            super(v);
            playerImage = v.findViewById(R.id.playerImg);
            playerNameView = v.findViewById(R.id.playerName);
            playerRoleView = v.findViewById(R.id.playerType);
            cardView = v.findViewById(R.id.cardView);
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
