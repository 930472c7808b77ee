/*
 * A Volley listener that parses a feed response with Jsoup. Each entry element becomes a
 * VideoModel that is appended to the owning HomeFragment's videoItems. Fields are read by child
 * position inside each entry, and the published text is parsed, shifted and turned into a relative
 * time string. After the loop the adapter is notified, the list is sorted with
 * VideoModel.comparator, and videosText is made visible.
 */
package app.cricket.ui2;

import android.text.format.DateUtils;
import android.view.View;

import com.android.volley.Response;
import com.belmeria.nepalcricket.airtable.VideoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class VideoFeedParser implements Response.Listener<String> {

    public final HomeFragment owner;

    public VideoFeedParser(HomeFragment homeFragment){
        this.owner = homeFragment;
    }

    @Override
    public void onResponse(String response) {

        ArrayList<Element> entries = Jsoup.parse(response).getElementsByTag("entry");
        for(int i = 0; i < entries.size(); i++){
            Element entry = entries.get(i);
            // Children are picked by fixed index. An entry with fewer children throws here, and
            // nothing in onResponse catches that.
            String title = entry.child(3).text();
            String url = entry.child(4).attr("href");
            String publishedTime = entry.child(6).text();
            String thumbnail = entry.child(8).child(2).attr("url");

            // The pattern has no time zone, so SimpleDateFormat reads the time in the device's
            // default zone. parse stops after the seconds, so any text after them, such as an
            // offset, is ignored.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Long publishedMillis;
            try {
                long time = format.parse(publishedTime).getTime();
                System.out.println("Date in milli :: " + time);
                publishedMillis = time;
            } catch (ParseException e) {
                // an entry without a readable date is left out
                e.printStackTrace();
                continue;
            }
            // Shift the parsed time by 5 h 15 min
            Long shiftedMillis = publishedMillis + 18900000L;
            String timeAgo;
            try {
                // The text is computed against the clock at parse time and is not refreshed here.
                // If it fails, the model receives null in its place.
                timeAgo = "" + DateUtils.getRelativeTimeSpanString(shiftedMillis.longValue(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
                timeAgo = null;
            }

            VideoModel videoModel = new VideoModel(
                    thumbnail,
                    title,
                    url,
                    timeAgo,
                    shiftedMillis
                    );
            owner.videoItems.add(videoModel);
        }

        try {
            owner.videosAdapter.notifyDataSetChanged();
            Collections.sort(
                    owner.videoItems,
                    VideoModel.comparator
            );
        } catch (Exception ignored){

        }

        owner.videosText.setVisibility(View.VISIBLE);
    }
}
