/*
 * The trimmed text goes to the activity's apiClient; only when the reply says it was commented is
 * a CommentData built from the text and the server's comment id, appended to the list and the
 * count updated. A refused reply changes nothing, so the typed text stays in the field for another
 * try.
 */
package handlers;

import android.view.View;

import com.belmeria.nepalcricket.HncApi.CommentData;
import com.belmeria.nepalcricket.activity.CommentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Sends the typed comment on the post and adds it to the list once the server has it. */
public class CommentSendClickListener implements View.OnClickListener {
    private final CommentActivity activity;

    public CommentSendClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.commentArea.getText().toString().trim();
        // Input that is empty after trimming returns early, so no request is made.
        if (text.isEmpty()) {
            return;
        }
        activity.apiClient.comment(reply -> {
            if (reply.isCommented()) {
                CommentData comment = new CommentData();
                comment.comment = text;
                comment.commentId = reply.getCid();
                comment.commentatorId = activity.uuid;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                // The local timestamp uses UTC with this pattern, whatever the device's time zone.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                comment.time = format.format(new Date());
                activity.comments.add(comment);
                // After add, the new item sits at the last index, so only that position is
                // announced.
                activity.commentAdapter.notifyItemInserted(activity.comments.size() - 1);
                // The count is taken from the server's total, not from a local increment.
                activity.commentCountText.setText(reply.getTotal() + "");
                activity.commentArea.setText("");
            }
        }, activity.uuid, activity.postData.getPostId(), text);
    }
}
