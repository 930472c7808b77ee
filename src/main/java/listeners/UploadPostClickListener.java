/*
 * Checks and sends a new post. The text is trimmed and checked together with the selected image,
 * the stored UUID is read, a progress dialog is shown, and HncApiClient uploads with the
 * activity's callback.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belmeria.nepalcricket.activity.PostActivity;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;

/** Uploads the post's text and its picture, if one was picked; PostActivity.uploadCallback takes the reply. */
public class UploadPostClickListener implements View.OnClickListener {
    private final PostActivity activity;

    public UploadPostClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.postText.getText().toString().trim();
        // A post needs text or an image; text of only whitespace is empty after trim and does not
        // count.
        if (text.isEmpty() && activity.selectedImage == null) {
            Toast.makeText(activity, "Write something or add an image", Toast.LENGTH_SHORT).show();
            return;
        }
        // If no UUID was ever saved, the four-letter string "null" is sent as the id.
        String uuid = activity.getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("UUID", "null");
        activity.progressDialog.show();
        new HncApiClient(activity).uploadPost(activity.uploadCallback, uuid, text, activity.selectedImage);
    }
}
