package app.cricket.ui2;

import android.text.format.DateUtils;

import com.belmeria.nepalcricket.Model.VideoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Turns each "entry" element of the response into a VideoModel appended to fragment.videos.
 * Existing items are kept, so repeated responses add to the same list.
 */
public class VideoFeedCallback implements s2.p_2.b_2 {
    public final LatestVideosFragment fragment;

    public VideoFeedCallback(LatestVideosFragment fragment) {

        this.fragment=fragment;
    }

    @Override
    public void a(Object response) {
        String videoResponse = (String) response;
        ArrayList entries = be.a_2.a(videoResponse).N("entry");

        for (int e = 0; e < entries.size(); e++) {
            ee.h entry = (ee.h) entries.get(e);
            String videoTitle = entry.C(3).O();
            String videoLink = entry.C(4).c("href").toString();
            String publicationDate = entry.C(6).O();
            String videoImage = entry.C(8).C(2).c("url").toString();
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
                e1.printStackTrace();
                publishedMillis = null;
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
            fragment.videoAdapter.a.b();
            Collections.sort(fragment.videos, VideoModel.comparator);
        } catch (Exception e) {
        }
    }
}
