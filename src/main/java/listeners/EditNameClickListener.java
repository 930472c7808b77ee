/*
 * Switches the profile name from read-only text to an edit box, and swaps the pencil for the save
 * icon that SaveNameClickListener handles.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.ProfileActivity;

/** Pencil on the profile: the name becomes editable. */
public class EditNameClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    public EditNameClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Copies the current name in first, so editing starts from it.
        activity.nameEditText.setText(activity.nameText.getText());
        activity.nameEditText.setVisibility(View.VISIBLE);
        activity.nameText.setVisibility(View.GONE);
        activity.editImage.setVisibility(View.GONE);
        activity.saveImage.setVisibility(View.VISIBLE);
    }
}
