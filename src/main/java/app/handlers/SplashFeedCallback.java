package app.handlers;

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

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            String tagUrl = child.child("url").getValue(String.class);
            final SplashActivity splashActivity = this.activity;
            StringRequest stringRequest = new StringRequest(0, tagUrl, new VideoFeedParser(splashActivity, tagUrl), new SplashErrorListener(splashActivity));
            RequestQueueSingleton.getInstance(splashActivity).addToRequestQueue(stringRequest);

        }
    }
}
