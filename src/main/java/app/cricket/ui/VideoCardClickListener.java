/*
 * Opens YtPlayerActivity for one video from VideoAdapter, passing its link under the link extra
 * and starting the activity from the adapter's context.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.YtPlayerActivity;
import com.belmeria.nepalcricket.airtable.VideoModel;

public class VideoCardClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoModel video;

    public VideoCardClickListener(VideoAdapter adapter, VideoModel video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, YtPlayerActivity.class);
        // This uses the same extra key as VideoLinkClickListener, so both routes hand the player
        // activity its link the same way.
        intent.putExtra("link", video.getYtLink());
        adapter.context.startActivity(intent);
    }
}
