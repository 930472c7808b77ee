/*
 * Starts a single read of the "NewsLink" node through the splash activity's database, and
 * SplashAltFeedCallback receives the snapshot. fetchNewsLink only builds the loader; nothing
 * starts until load is called.
 */
package ub;

import com.belmeria.nepalcricket.activity.SplashActivity;

import app.handlers.SplashAltFeedCallback;

/**
 * Loads the news links of the database node "NewsLink": one read, each link's RSS feed fetched and
 * stored by SplashAltFeedCallback, as the splash's refresh does.
 */
public class NewsLoader {
    public final SplashActivity activity;

    public NewsLoader(SplashActivity activity) {
        this.activity = activity;
    }

    public static NewsLoader fetchNewsLink(SplashActivity activity) {
        return new NewsLoader(activity);
    }

    public void load() {
        activity.database.getReference().child("NewsLink").addListenerForSingleValueEvent(new SplashAltFeedCallback(activity));
    }
}
