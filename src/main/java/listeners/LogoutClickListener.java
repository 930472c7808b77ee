/*
 * Runs three steps in order on one tap; Google's signOut is not awaited before the screen
 * finishes.
 */
package listeners;

import android.content.Context;
import android.view.View;

import com.belmeria.nepalcricket.activity.ProfileActivity;

/** Log out: the stored user is cleared, Google signs out and the profile closes. */
public class LogoutClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public LogoutClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // clear removes every key in this file, including the refresh flags that LoginCallback
        // sets.
        activity.getSharedPreferences("UUID", Context.MODE_PRIVATE).edit().clear().apply();
        activity.googleSignInClient.signOut();
        activity.finish();
    }
}
