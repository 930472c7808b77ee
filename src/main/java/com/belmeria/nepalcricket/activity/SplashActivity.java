/*
 * Shows the splash screen for about 1.5 seconds and then opens MainActivity. Meanwhile, a
 * background step checks the Firebase Realtime Database node NextRefresh to decide whether the
 * shared feeds need refreshing. NextRefresh holds epoch milliseconds as a string. When it is more
 * than five minutes old, the video and news-link listeners are registered, the news loader is
 * started and the current time is written back, so launches within the next five minutes skip that
 * work. Navigation runs on its own thread and never waits for the refresh. The two static helpers
 * parse dates in one fixed pattern.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.airtable.VideoModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import ub.NewsLoader;

import app.handlers.SplashFeedCallback;
import app.handlers.SplashAltFeedCallback;

public class SplashActivity extends AppCompatActivity {
    public FirebaseDatabase database;
    /**
     * Both lists are emptied just before MainActivity starts.
     */
    public ArrayList<NewsModel> newsList = new ArrayList<>();
    public ArrayList<VideoModel> videoList = new ArrayList<>();
    public static final int REQUEST_CODE_DEFAULT = 0;
    public String videoLink;
    public int refreshCount;
    public NewsModel latestNews;

    /**
     * Parses a date in the pattern "EEE, d MMM yyyy HH:mm:ss Z" and returns it relative to now, at
     * minute granularity. Returns null if the text does not match. The day and month names are
     * read in English, whatever the device's language.
     */
    public static String formatRelativeTime(SplashActivity activity, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        try {
            // getRelativeTimeSpanString returns a CharSequence, and concatenating it with an empty
            // string turns it into a String. With MINUTE_IN_MILLIS as the smallest unit, anything
            // under a minute old is reported as 0 minutes.
            return "" + DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(date).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same pattern and locale as formatRelativeTime but returns absolute epoch
     * milliseconds and also prints them. The boxed result is null when parsing fails, so a caller
     * must check it before unboxing.
     */
    public static Long parseDateToMillis(SplashActivity activity, String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        try {
            long time = simpleDateFormat.parse(date).getTime();
            System.out.println("Date in milli :: " + time);
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        this.database = FirebaseDatabase.getInstance();
        ImageView splashLogo = findViewById(R.id.splashLogo);
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        // Mobile ads SDK initialization
        MobileAds.initialize(this, initListener);
        // Only API level 30 takes the WindowInsetsController path, and with a mask of 0 no
        // appearance bit is changed. Every other level resets all system UI flags, so the bars
        // show normally.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, 0);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // The Firebase call here only registers a one-shot listener and returns at once;
        // onDataChange fires later, when the value arrives.
        new Thread(new Runnable() {
            @Override public void run() {
                SplashActivity.this.database.getReference().child("NextRefresh").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            String nextRefresh = snapshot.getValue(String.class);
                            if (nextRefresh != null) {
                                SplashActivity splash = SplashActivity.this;
                                // The stored text must be decimal digits for Long.parseLong, and
                                // 300000 ms is five minutes. Example: a stored 1000000 becomes
                                // 1300000, so a refresh runs when currentTime is 1300001 or more,
                                // but not at exactly 1300000.
                                long millis = Long.parseLong(nextRefresh) + 300000;
                                long currentTime = System.currentTimeMillis();
                                if (millis < currentTime) {
                                    DatabaseReference videosRef = splash.database.getReference().child("YtVideos");
                                    SplashFeedCallback feedCallback = new SplashFeedCallback(splash);
                                    // addValueEventListener keeps delivering YtVideos updates to
                                    // the callback after this pass, while NewsLink is read only
                                    // once.
                                    videosRef.addValueEventListener(feedCallback);
                                    splash.database.getReference().child("NewsLink").addListenerForSingleValueEvent(new SplashAltFeedCallback(splash));
                                    NewsLoader.fetchNewsLink(splash).load();
                                    // Written after the fetches have started, which marks this
                                    // launch as the latest refresh.
                                    splash.database.getReference().child("NextRefresh").setValue("" + currentTime);
                                }
                            }
                            // Whenever the node exists the callback ends here, so the node is
                            // rewritten only when a refresh actually ran.
                            return;
                        }
                        // Reached only when NextRefresh is missing. It is seeded with the current
                        // time without fetching anything, so the first fetch comes on a launch
                        // more than five minutes later.
                        SplashActivity.this.database.getReference().child("NextRefresh").setValue("" + System.currentTimeMillis());
                    }

                    @Override public void onCancelled(DatabaseError error) {
                    }
                });
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override public void run() {
                    }
                });
            }
        }).start();
        // The finally block makes sure MainActivity starts and the splash finishes even if the
        // 1.5-second sleep is interrupted.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    SplashActivity.this.newsList.clear();
                    SplashActivity.this.videoList.clear();
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }
            }
        }.start();
    }
}
