/*
 * Opens YtPlayerActivity for one video in a VideoFeedAdapter row, passing its link under the link
 * extra.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.YtPlayerActivity;
import com.belmeria.nepalcricket.airtable.VideoModel;

public class VideoLinkClickListener implements View.OnClickListener {
    public final VideoFeedAdapter.VideoViewHolder holder;
    public final VideoModel video;

    public VideoLinkClickListener(VideoFeedAdapter.VideoViewHolder holder, VideoModel video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the adapter the holder refers to, and the extra key matches the
        // one VideoCardClickListener sends.
        Intent intent = new Intent(holder.adapter.context, YtPlayerActivity.class);
        intent.putExtra("link", video.getYtLink());
        holder.adapter.context.startActivity(intent);
    }
}
