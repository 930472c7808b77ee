/*
 * Sends the trimmed name with the user's uuid to profileRepository and shows nameProgressDialog
 * while the request runs.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.ProfileActivity;

/** Saves the edited name on the server; ProfileActivity.nameUpdateCallback shows the reply. */
public class SaveNameClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public SaveNameClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameEditText.getText().toString().trim();
        // An empty or blank name does nothing: no dialog, no request, and the edit box stays open.
        if (!name.isEmpty()) {
            activity.nameProgressDialog.show();
            activity.profileRepository.updateUserName(activity.nameUpdateCallback, activity.uuid, name);
        }
    }
}
