package app.handlers;

import com.belmeria.nepalcricket.activity.SplashActivity;
import network.RequestQueueSingleton;

public class SplashFeedCallback
        implements l9.o {
    public final SplashActivity activity;

    public SplashFeedCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l9.b_2 error) {
    }

    @Override
    public void b(l9.a_2 dataSnapshot) {
        for (Object item : dataSnapshot.c()) {
            l9.a_2 child = (l9.a_2) item;
            String tagUrl = (String) u9.a_2.b(child.a("url").a.u.getValue(), String.class);
            final SplashActivity splashActivity = this.activity;
            t2.i_2 stringRequest = new t2.i_2(0, tagUrl, new VideoFeedParser(splashActivity, tagUrl), new SplashErrorListener(splashActivity));
            RequestQueueSingleton.getInstance(splashActivity).addToRequestQueue(stringRequest);

        }
    }
}
