package app.cricket.ui2;

import android.text.format.DateUtils;
import android.view.View;

import com.belmeria.nepalcricket.Model.VideoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import ee.h;
import s2.p_2;

/**
 * Turns a feed response into VideoModel items appended to owner.videoItems. Title, link href,
 * published time and thumbnail url are read from fixed child positions 3, 4, 6 and 8 then 2, so a
 * change in entry layout shifts them.
 */
public class VideoFeedParser implements p_2.b_2<String> {

    public final HomeFragment owner;

    public VideoFeedParser(HomeFragment homeFragment){
        this.owner = homeFragment;
    }

    @Override
    public void a(String response) {

        ArrayList<h> identificationJson = be.a_2.a(response).N("entry");
        for(int i = 0; i < identificationJson.size(); i++){
            h locationJson = identificationJson.get(i);
            String title = locationJson.C(3).O();
            String url = locationJson.C(4).c("href").toString();
            String publishedTime = locationJson.C(6).O();
            String thumbnail = locationJson.C(8).C(2).c("url").toString();

            // The pattern has no zone, so the time is read in the device's default zone, and any
            // text after the seconds is ignored by parse.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Long publishedMillis;
            try {
                long time = format.parse(publishedTime).getTime();
                System.out.println("Date in milli :: " + time);
                publishedMillis = time;
            } catch (ParseException e) {
                e.printStackTrace();
                publishedMillis = null;
            }
            // Shift the parsed time by 5 h 15 min
            Long shiftedMillis = publishedMillis + 18900000L;
            String timeAgo;
            try {
                // Relative text is built at minute resolution (60000 ms), measured against the
                // current time.
                timeAgo = "" + DateUtils.getRelativeTimeSpanString(shiftedMillis.longValue(), System.currentTimeMillis(), 60000L);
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
            owner.videosAdapter.a.b();
            // The list is sorted after all entries are appended, using VideoModel.comparator.
            Collections.sort(
                    owner.videoItems,
                    VideoModel.comparator
            );
        } catch (Exception ignored){

        }

        // Shown even when the response held no entries.
        owner.videosText.setVisibility(View.VISIBLE);
    }
}
