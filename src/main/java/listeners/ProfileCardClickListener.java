/*
 * Opens PostActivity with a bare intent, so the post screen gets no extras from the profile.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.PostActivity;
import com.belmeria.nepalcricket.activity.ProfileActivity;

/** The "write a post" card of the profile. */
public class ProfileCardClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public ProfileCardClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The profile stays on the back stack underneath, since it is not finished.
        activity.startActivity(new Intent(activity, PostActivity.class));
    }
}
