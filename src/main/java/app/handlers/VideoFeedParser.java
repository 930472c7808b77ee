package app.handlers;

import android.text.format.DateUtils;

import com.belmeria.nepalcricket.Model.VideoModel;
import com.belmeria.nepalcricket.activity.SplashActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class VideoFeedParser
        implements s2.p_2.b_2 {
    public final SplashActivity activity;
    public final String feedUrl;

    public VideoFeedParser(SplashActivity activity, String feedUrl) {
        this.activity = activity;
        this.feedUrl = feedUrl;
    }

    @Override
    public void a(Object response) {
        String responseString = (String) response;

        ArrayList<ee.h> newsElements = be.a_2.a(responseString).N("entry");
        for (int i = 0; i < newsElements.size(); i++) {
            ee.h newsElement = newsElements.get(i);

            String title = newsElement.C(3).O();
            String videoLink = newsElement.C(4).c("href").toString();
            String dateStr = newsElement.C(6).O();
            String imageView = newsElement.C(8).C(2).c("url").toString();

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
                e.printStackTrace();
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

            this.activity.database.c().d("videos").d(ID + i).f(videoModel);
            activity.refreshCount++;
        }

    }
}
