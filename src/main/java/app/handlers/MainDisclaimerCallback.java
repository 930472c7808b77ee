/*
 * Reads a settings snapshot from Firebase Realtime Database and, when it holds a "disclaimer"
 * string, opens WebViewActivity on that URL through the "webUrl" extra.
 */
package app.handlers;

import android.content.Intent;

import com.belmeria.nepalcricket.activity.MainActivity;
import com.belmeria.nepalcricket.activity.WebViewActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class MainDisclaimerCallback
        implements ValueEventListener {
    public final MainActivity activity;

    public MainDisclaimerCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A cancelled or denied read is ignored, so no screen opens.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            String disclaimerUrl =
                    dataSnapshot.child("disclaimer").getValue(String.class);
            // A missing node or a missing "disclaimer" child leaves nothing to show, and no
            // activity is started.
            if (disclaimerUrl != null) {
                Intent intent = new Intent(this.activity, WebViewActivity.class);
                intent.putExtra("webUrl", disclaimerUrl);
                this.activity.startActivity(intent);

            }
        }
    }
}
