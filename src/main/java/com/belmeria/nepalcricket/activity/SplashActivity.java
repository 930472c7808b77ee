package com.belmeria.nepalcricket.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.Model.VideoModel;
import com.belmeria.nepalcricket.R;

import g.j_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import l9.h;
import l9.l_2;
import l9.o;

import q9.n0_2;

import app.media.gp;
import app.media.hp;
import app.media.ip;
import app.media.jq;
import app.media.kz;
import app.media.m70;
import app.media.nz;
import app.media.oq;
import app.media.qa_2;
import app.media.tm;

import t5.d1_2;

import ub.NewsLoader;

import app.handlers.SplashFeedCallback;
import app.handlers.SplashAltFeedCallback;

public class SplashActivity extends j_2 {
    public h database;
    public ArrayList<NewsModel> newsList = new ArrayList<>();
    public ArrayList<VideoModel> videoList = new ArrayList<>();
    public static final int REQUEST_CODE_DEFAULT = 0;
    public String videoLink;
    public int refreshCount;
    public NewsModel latestNews;

    /**
     * Parses a date in the pattern "EEE, d MMM yyyy HH:mm:ss Z" and returns it relative to now, at
     * minute granularity. Returns null if the text does not match. SimpleDateFormat uses the
     * default locale, so the day and month names must be in that locale.
     */
    public static String formatRelativeTime(SplashActivity activity, String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
        try {
            return "" + DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(str).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern as formatRelativeTime, but returns epoch milliseconds. The result is a boxed
     * Long that is null on a parse failure, so callers must check it before unboxing.
     */
    public static Long parseDateToMillis(SplashActivity activity, String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
        try {
            long time = simpleDateFormat.parse(str).getTime();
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
        // The same value is passed as both flags and mask, so only that bit is set and all other
        // window flags are left unchanged.
        getWindow().setFlags(512, 512);
        this.database = h.b();
        ImageView splashLogo = (ImageView) findViewById(R.id.splashLogo);
        q5.b_2 initListener = new q5.b_2() {
            @Override
            public void a(q5.a_2 status) {
            }
        };
        // Mobile ads SDK initialization
        ip adsSettings = ip.b();
        // All three branches run under this lock. If d is already true, the listener is only
        // queued. If e is true, a() runs instead. Otherwise d is set before the startup calls, so
        // any later call here takes the first branch.
        synchronized (adsSettings.b) {
            if (adsSettings.d) {
                ip.b().a.add(initListener);
            } else if (adsSettings.e) {
                adsSettings.a();
            } else {
                adsSettings.d = true;
                ip.b().a.add(initListener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Created only on first use and reused after that.
                    if (kz.b == null) {
                        kz.b = new kz();
                    }
                    kz.b.a(this, null);
                    adsSettings.d(this);
                    adsSettings.c.H3(new hp(adsSettings));
                    adsSettings.c.t0(new nz());
                    adsSettings.c.i();
                    adsSettings.c.q0(null, new p6.b_2<>(null));
                    oq.c(this);
                    jq<Boolean> initFlag = oq.n3;
                    // This path runs only when the flag reads false and c() does not end in "0".
                    // The log text says ad requests can still be made.
                    if (!tm.d.c.a(initFlag).booleanValue() && !adsSettings.c().endsWith("0")) {
                        d1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.g = new gp(adsSettings, 0);
                        m70.b.post(new qa_2(adsSettings, initListener, 1, null));
                    }
                } catch (RemoteException e) {
                    d1_2.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Only API 30 exactly takes the insets-controller path. Every other level, newer ones
        // included, goes through setSystemUiVisibility.
        if (Build.VERSION.SDK_INT == 30) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, 0);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        // This refresh check runs apart from the navigation thread below, so MainActivity can open
        // before these reads or writes finish.
        new Thread(new Runnable() {
            @Override public void run() {
                SplashActivity.this.database.c().d("NextRefresh").b(new o() {
                    @Override public void b(l9.a_2 snapshot) {
                        if (snapshot.b()) {
                            String nextRefresh = u9.a_2.b(snapshot.a.u.getValue(), String.class);
                            if (nextRefresh != null) {
                                SplashActivity splash = SplashActivity.this;
                                // "NextRefresh" holds epoch milliseconds as a decimal string, and
                                // text that is not a long throws here. A refresh runs once more
                                // than 300000 ms (5 minutes) have passed. Example: stored 1000000
                                // gives a threshold of 1300000, so only a current time above
                                // 1300000 refreshes.
                                long millis = Long.parseLong(nextRefresh) + 300000;
                                long currentTime = System.currentTimeMillis();
                                if (millis < currentTime) {
                                    l_2 videosRef = splash.database.c().d("YtVideos");
                                    SplashFeedCallback feedCallback = new SplashFeedCallback(splash);
                                    videosRef.a(new n0_2(videosRef.a, feedCallback, videosRef.c()));
                                    splash.database.c().d("NewsLink").b(new SplashAltFeedCallback(splash));
                                    NewsLoader.fetchNewsLink(splash).load();
                                    // Stores the current time, not the old value plus the
                                    // interval, so the next refresh is at least 5 minutes after
                                    // this one.
                                    splash.database.c().d("NextRefresh").f("" + currentTime);
                                }
                            }
                            return;
                        }
                        // If the node is missing, it is seeded with the current time and nothing
                        // is fetched on this launch.
                        SplashActivity.this.database.c().d("NextRefresh").f("" + System.currentTimeMillis());
                    }

                    @Override public void a(l9.b_2 error) {
                    }
                });
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override public void run() {
                    }
                });
            }
        }).start();
        // Always navigates after about 1500 ms. Because this sits in finally, an interrupted sleep
        // still opens MainActivity and finishes the splash.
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
