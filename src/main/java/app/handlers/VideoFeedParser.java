package app.handlers;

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
        String responseString = (String) response;

        ArrayList<Element> newsElements = Jsoup.parse(responseString).getElementsByTag("entry");
        for (int i = 0; i < newsElements.size(); i++) {
            Element newsElement = newsElements.get(i);

            String title = newsElement.child(3).text();
            String videoLink = newsElement.child(4).attr("href").toString();
            String dateStr = newsElement.child(6).text();
            String imageView = newsElement.child(8).child(2).attr("url").toString();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            try {
                Objects.toString(DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(dateStr).getTime(), System.currentTimeMillis(), 0x1 * 60000));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Long milliseconds = null;
            try {
                Date date = simpleDateFormat.parse(dateStr);
                milliseconds = date.getTime();
                System.out.println("Date in milli :: " + milliseconds);
            } catch (ParseException e) {
                // an entry without a readable date is left out
                e.printStackTrace();
                continue;
            }

            milliseconds += 18900000;

            String duration = null;
            try {
                duration = "" + DateUtils.getRelativeTimeSpanString(milliseconds, System.currentTimeMillis(), 0x1 * 60000);
            } catch (Exception e) {
                e.printStackTrace();
            }


            VideoModel videoModel = new VideoModel(imageView, title, videoLink, duration, milliseconds);
            activity.videoList.add(videoModel);

            this.activity.getSharedPreferences("News", 0);
            String ID = feedUrl.replace("https://www.youtube.com/feeds/videos.xml?channel_id=", "");

            this.activity.database.getReference().child("videos").child(ID + i).setValue(videoModel);
            activity.refreshCount++;
        }

    }
}
