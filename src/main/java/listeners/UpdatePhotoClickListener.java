/*
 * Opens the system content picker, filtered to images. The chosen item comes back to
 * ProfileActivity as an activity result.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.ProfileActivity;

/** Picks a new profile picture; ProfileActivity.onActivityResult uploads it. */
public class UpdatePhotoClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public UpdatePhotoClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Request code 1 is returned with the result and identifies this pick among other results.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }
}
