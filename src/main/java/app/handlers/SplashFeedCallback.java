/*
 * Receives a Realtime Database node listing video feeds. For each child it reads the "url" string
 * and queues a Volley GET on the shared queue, with responses parsed by VideoFeedParser and errors
 * sent to SplashErrorListener.
 */
package app.handlers;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.belmeria.nepalcricket.activity.SplashActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import network.RequestQueueSingleton;

public class SplashFeedCallback
        implements ValueEventListener {
    public final SplashActivity activity;

    public SplashFeedCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A cancelled read is ignored, so no video feed requests are queued.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Each child holds its feed address under "url", and an empty node queues no requests.
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            String feedUrl = child.child("url").getValue(String.class);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, feedUrl, new VideoFeedParser(activity, feedUrl), new SplashErrorListener(activity));
            RequestQueueSingleton.getInstance(activity).addToRequestQueue(stringRequest);

        }
    }
}
