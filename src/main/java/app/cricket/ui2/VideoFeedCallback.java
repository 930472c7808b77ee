package app.cricket.ui2;

import android.text.format.DateUtils;

import com.android.volley.Response;
import com.belmeria.nepalcricket.airtable.VideoModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Turns each "entry" element of the response into a VideoModel appended to fragment.videos.
 * Existing items are kept, so repeated responses add to the same list.
 */
public class VideoFeedCallback implements Response.Listener<String> {
    public final LatestVideosFragment fragment;

    public VideoFeedCallback(LatestVideosFragment fragment) {

        this.fragment=fragment;
    }

    @Override
    public void onResponse(String response) {
        String videoResponse = (String) response;
        ArrayList<Element> entries = Jsoup.parse(videoResponse).getElementsByTag("entry");

        for (int e = 0; e < entries.size(); e++) {
            Element entry = entries.get(e);
            String videoTitle = entry.child(3).text();
            String videoLink = entry.child(4).attr("href").toString();
            String publicationDate = entry.child(6).text();
            String videoImage = entry.child(8).child(2).attr("url").toString();
            // The pattern has no zone, so the text is read in the device's default time zone, and
            // any characters after the seconds are ignored by parse.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                // relative time of the unshifted date; the result is not used
                Objects.toString(DateUtils.getRelativeTimeSpanString(format.parse(publicationDate).getTime(),
                        System.currentTimeMillis(), 60000L));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            SimpleDateFormat unixFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Long publishedMillis;
            try {
                long time = unixFormat.parse(publicationDate).getTime();
                System.out.println("Date in milli :: " + time);
                publishedMillis = time;
            } catch (ParseException e1) {
                // an entry without a readable date is left out
                e1.printStackTrace();
                continue;
            }
            // shifted forward by 5h15m
            Long adjustedMillis = publishedMillis + 18900000L;
            String diff;
            try {
                // Minute resolution (60000 ms), so a gap under a minute is not shown in seconds.
                diff = "" + DateUtils.getRelativeTimeSpanString(adjustedMillis.longValue(), System.currentTimeMillis(), 60000L);
            } catch (Exception e1) {
                e1.printStackTrace();
                diff = null;
            }
            VideoModel video;
            // The shifted millis are stored with the display text, so anything sorting on the
            // stored time sees the shifted value.
            video = new VideoModel(videoImage, videoTitle, videoLink,
                    diff
                    , adjustedMillis
            );
            fragment.videos.add(video);

        }
        // Any exception here is swallowed, and a failure in the first call also skips the sort.
        try {
            fragment.videoAdapter.notifyDataSetChanged();
            Collections.sort(fragment.videos, VideoModel.comparator);
        } catch (Exception e) {
        }
    }
}
