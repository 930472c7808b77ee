/*
 * Opens the system content picker for any image type with request code 1.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.activity.PostActivity;

/** Picks the post's picture; PostActivity.onActivityResult shows it. */
public class PickImageClickListener implements View.OnClickListener {
    private final PostActivity activity;

    public PickImageClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result arrives in onActivityResult under request code 1.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }
}
