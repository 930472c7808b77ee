/*
 * Binds VideoModel items to video_feed_sample cards showing the title, the value of getYtPubD as
 * the date text, and a thumbnail loaded by Picasso. Each bind attaches a VideoLinkClickListener
 * built from the holder and the video, which handles the tap. Rows are read by position from the
 * list passed in, so the owner edits that list and notifies the adapter.
 */
package app.cricket.ui;

import android.app.Activity;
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

/**
 * The videos tab's grid: thumbnail, title and age of each video; a tap plays it.
 */
public class VideoFeedAdapter extends RecyclerView.Adapter<VideoFeedAdapter.VideoViewHolder> {
    public ArrayList<VideoModel> videos;
    public Context context;
    public Activity activity;

    /**
     * Keeps the given list, context and activity. The list is not copied, so later changes by the
     * owner show after a notify.
     */
    public VideoFeedAdapter(ArrayList<VideoModel> videos, Context context, Activity activity) {
        this.videos = videos;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the RecyclerView adds the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_feed_sample, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoModel video = videos.get(position);
        holder.titleView.setText(video.getYtTitle());
        holder.dateView.setText(video.getYtPubD());
        // Picasso loads the image asynchronously, and a new into() on the same ImageView replaces
        // any earlier request for it. The null callback means success or failure goes unreported.
        Picasso.get().load(video.getThumbnail()).into(holder.thumbnail, null);
        // A fresh listener per bind ties a recycled card to the video it now shows.
        holder.cardView.setOnClickListener(new VideoLinkClickListener(holder, video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives anything holding the view holder a reference back to the enclosing adapter.
         */
        public final VideoFeedAdapter adapter = VideoFeedAdapter.this;
        public ImageView thumbnail;
        public TextView titleView;
        public TextView dateView;
        public CardView cardView;

        public VideoViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
            titleView = v.findViewById(R.id.videoTitle);
            dateView = v.findViewById(R.id.videoDate);
            cardView = v.findViewById(R.id.cardView);
        }
    }
}
