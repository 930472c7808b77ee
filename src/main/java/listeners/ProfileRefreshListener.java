/*
 * On a pull, asks the activity's profileRepository for the user's posts by uuid and reuses
 * postsCallback.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmeria.nepalcricket.activity.ProfileActivity;

/** Pull to refresh of the profile's posts. */
public class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ProfileActivity activity;

    public ProfileRefreshListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is not stopped here; postsCallback receives the reply.
        activity.profileRepository.fetchUserPosts(activity.postsCallback, activity.uuid);
    }
}
