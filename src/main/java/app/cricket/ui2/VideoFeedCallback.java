/*
 * Turns a feed response into VideoModel entries on the fragment's videos list. Jsoup parses the
 * text, and each "entry" element is read by child position for title, link, publication date and
 * thumbnail url. The date is shifted forward by a fixed amount and also rendered as relative time.
 * After the loop the adapter is notified and the list is sorted by VideoModel.comparator.
 */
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

public class VideoFeedCallback implements Response.Listener<String> {
    public final LatestVideosFragment fragment;

    public VideoFeedCallback(LatestVideosFragment fragment) {

        this.fragment=fragment;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Element> entries = Jsoup.parse(response).getElementsByTag("entry");

        for (int i = 0; i < entries.size(); i++) {
            Element entry = entries.get(i);
            // Fields are picked by position among the entry's child elements: the 4th, 5th and
            // 7th, and the 3rd child of the 9th. Their meaning depends on the feed keeping that
            // element order.
            String videoTitle = entry.child(3).text();
            String videoLink = entry.child(4).attr("href");
            String publicationDate = entry.child(6).text();
            String videoImage = entry.child(8).child(2).attr("url");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                // relative time of the unshifted date; the result is not used
                Objects.toString(DateUtils.getRelativeTimeSpanString(format.parse(publicationDate).getTime(),
                        System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat unixFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Long publishedMillis;
            try {
                // The pattern has no zone field, and parse reads only the leading text. A trailing
                // offset after the seconds is therefore ignored, and the time is read in the
                // device's default zone.
                long time = unixFormat.parse(publicationDate).getTime();
                System.out.println("Date in milli :: " + time);
                publishedMillis = time;
            } catch (ParseException e) {
                // an entry without a readable date is left out
                e.printStackTrace();
                continue;
            }
            // shifted forward by 5h15m
            Long adjustedMillis = publishedMillis + 18900000L;
            // The relative text uses the shifted time at minute resolution. If it fails, timeAgo
            // stays null and is passed into the model that way.
            String timeAgo;
            try {
                timeAgo = "" + DateUtils.getRelativeTimeSpanString(adjustedMillis.longValue(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
                timeAgo = null;
            }
            VideoModel video = new VideoModel(videoImage, videoTitle, videoLink,
                    timeAgo
                    , adjustedMillis
            );
            fragment.videos.add(video);

        }
        // Any exception here, such as from a null videoAdapter, is ignored, and the sort then does
        // not run.
        try {
            fragment.videoAdapter.notifyDataSetChanged();
            Collections.sort(fragment.videos, VideoModel.comparator);
        } catch (Exception e) {
        }
    }
}
