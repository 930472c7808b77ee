/*
 * Binds VideoModel items to the same home_scroll card layout the news list uses. Each card shows
 * the video's title and its thumbnail loaded by Picasso, and tapping the card opens the video
 * through VideoCardClickListener. The list given to the constructor is read directly for the count
 * and each bind.
 */
package app.cricket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.airtable.VideoModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public Context context;
    public ArrayList<VideoModel> videos;

    public VideoAdapter(Context context, ArrayList<VideoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_scroll, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoModel video = videos.get(position);
        holder.titleView.setText(video.getYtTitle());
        // The thumbnail value is passed to Picasso as it is, so it must already be a full location
        // that Picasso can load.
        Picasso.get().load(video.getThumbnail()).into(holder.thumbnail, null);
        // A new listener on each bind ties the card to the video it now shows.
        holder.cardView.setOnClickListener(new VideoCardClickListener(this, video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public CardView cardView;

        public VideoViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
            titleView = v.findViewById(R.id.textView);
            cardView = v.findViewById(R.id.cardView);
        }
    }
}
