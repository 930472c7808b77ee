/*
 * Runnable that reloads the ad in WebViewActivity's adView, building a fresh AdLoader each time so
 * it can be rescheduled.
 */
package app.handlers;

import com.belmeria.nepalcricket.activity.WebViewActivity;
import utils.AdLoader;

public class WebViewRefreshTask implements Runnable {
    public final WebViewActivity activity;

    public WebViewRefreshTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdLoader(activity, activity.adView).load();
    }
}
