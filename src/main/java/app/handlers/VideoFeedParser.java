/*
 * Parses a YouTube channel Atom feed fetched at splash time. For each entry it reads the title,
 * link, publish time and thumbnail by child position, then turns the time into milliseconds and a
 * relative "ago" text. It adds a VideoModel to SplashActivity's videoList, writes it to the
 * Realtime Database under "videos" and increments the activity's refreshCount once per stored
 * entry.
 */
package app.handlers;

import android.content.Context;
import android.text.format.DateUtils;

import com.android.volley.Response;
import com.belmeria.nepalcricket.activity.SplashActivity;
import com.belmeria.nepalcricket.airtable.VideoModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class VideoFeedParser
        implements Response.Listener<String> {
    public final SplashActivity activity;
    public final String feedUrl;

    public VideoFeedParser(SplashActivity activity, String feedUrl) {
        this.activity = activity;
        this.feedUrl = feedUrl;
    }

    @Override
    public void onResponse(String response) {
        // Fields are taken by fixed child index, so the code depends on the feed's element order;
        // the thumbnail is the url attribute of the third child inside the ninth.
        ArrayList<Element> entries = Jsoup.parse(response).getElementsByTag("entry");
        for (int i = 0; i < entries.size(); i++) {
            Element entry = entries.get(i);

            String title = entry.child(3).text();
            String videoLink = entry.child(4).attr("href");
            String dateStr = entry.child(6).text();
            String imageUrl = entry.child(8).child(2).attr("url");

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            try {
                Objects.toString(DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(dateStr).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Long milliseconds = null;
            try {
                // The pattern has no zone and parses only the leading date and time, so any
                // trailing offset text is ignored and the time is read in the device's default
                // zone.
                Date date = simpleDateFormat.parse(dateStr);
                milliseconds = date.getTime();
                System.out.println("Date in milli :: " + milliseconds);
            } catch (ParseException e) {
                // an entry without a readable date is left out
                e.printStackTrace();
                continue;
            }

            // A fixed 18900000 ms is added to every parsed time before both the relative text and
            // the stored value are derived from it.
            milliseconds += 18900000;

            String duration = null;
            try {
                // The time is measured against now in minute steps, giving text such as "5 minutes
                // ago".
                duration = "" + DateUtils.getRelativeTimeSpanString(milliseconds, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }


            VideoModel videoModel = new VideoModel(imageUrl, title, videoLink, duration, milliseconds);
            activity.videoList.add(videoModel);

            this.activity.getSharedPreferences("News", Context.MODE_PRIVATE);
            // Stripping the feed prefix leaves the channel id, while a URL in another form is kept
            // whole. The key is that id plus the entry index, so refetching the same feed
            // overwrites the same slots.
            String channelId = feedUrl.replace("https://www.youtube.com/feeds/videos.xml?channel_id=", "");

            this.activity.database.getReference().child("videos").child(channelId + i).setValue(videoModel);
            activity.refreshCount++;
        }

    }
}
