/*
 * Binds each LiveModel's title and thumbnail. A tap on the row's card passes the stream URL to
 * LivePlayer under "LiveUrl".
 */
package app.cricket.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.LiveModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.LivePlayer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The live cricket tab's streams; a tap plays the stream in LivePlayer.
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {
    /**
     * Used both to inflate rows and to start LivePlayer.
     */
    public Context context;
    public ArrayList<LiveModel> streams;

    public LiveAdapter(Context context, ArrayList<LiveModel> streams) {
        this.context = context;
        this.streams = streams;
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_sample, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {
        // Read by position from the caller's list, which the adapter holds by reference.
        LiveModel stream = streams.get(position);
        holder.titleView.setText(stream.getTitle());
        // No callback is given, so load results are not reported.
        Picasso.get().load(stream.getImg()).into(holder.imageView, null);
        // The listener sits on the card view, not the itemView, so only taps inside the card
        // respond. It is replaced on every bind, so a recycled card always plays the stream it now
        // shows.
        holder.cardView.setOnClickListener(v -> context.startActivity(
                new Intent(context, LivePlayer.class).putExtra("LiveUrl", stream.getUrl())));
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public CardView cardView;

        public LiveViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.liveImg);
            titleView = v.findViewById(R.id.liveTitle);
            cardView = v.findViewById(R.id.cardView);
        }
    }
}
