/*
 * Sends the arrow's tap through onBackPressed, so the post screen's back handling also covers it.
 */
package listeners;

import android.view.View;

import com.belmeria.nepalcricket.activity.PostActivity;

/** Back arrow of the post screen. */
public class PostBackClickListener implements View.OnClickListener {
    private final PostActivity activity;

    public PostBackClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
