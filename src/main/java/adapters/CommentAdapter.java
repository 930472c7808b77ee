/*
 * Fills each comment row from the comments list in two stages. The text and relative time are set
 * at once. The commentator's name and picture are set later, when HncApiClient.userName replies.
 * Before the request, the row is tagged with the commentator id, so a late reply can tell whether
 * RecyclerView has reused the row for another comment since.
 */
package adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.HncApi.CommentData;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/** A post's comments; each commentator's name and picture are looked up by id. */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    private final Context context;
    private final ArrayList<CommentData> comments;
    /**
     * Made once per adapter; every bind sends its name lookup through this one client.
     */
    private final HncApiClient apiClient;

    public CommentAdapter(Context context, ArrayList<CommentData> comments) {
        this.context = context;
        this.comments = comments;
        this.apiClient = new HncApiClient(context);
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.comment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        CommentData comment = comments.get(position);
        holder.comment.setText(comment.getComment());
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The stored time is read as UTC with Locale.US in the fixed pattern. The 60000 ms
            // minimum resolution counts in whole minutes, so a comment 90 seconds old reads "1
            // minute ago".
            holder.time.setText(DateUtils.getRelativeTimeSpanString(format.parse(comment.getTime()).getTime(),
                    System.currentTimeMillis(), 60000));
        } catch (Exception e) {
            // Any failure, such as text that does not fit the pattern, shows the time string as it
            // came.
            holder.time.setText(comment.getTime());
        }
        holder.itemView.setTag(comment.getCommentatorId());
        apiClient.userName(reply -> {
            // A changed tag means the row now shows another commentator, so this reply belongs to
            // an earlier bind and is dropped.
            if (!comment.getCommentatorId().equals(holder.itemView.getTag())) {
                return;
            }
            holder.userName.setText(reply.getUserName());
            if (reply.getImg() != null && !reply.getImg().isEmpty()) {
                // A value starting with "https" is used as given. Any other value is treated as a
                // file name under "pp/" on the media host, so "a.jpg" becomes host + "pp/a.jpg".
                // The person placeholder shows while it loads.
                Picasso.get().load(reply.getImg().startsWith("https") ? reply.getImg()
                        : HncApiClient.mediaHost("https://cricket-api.example/") + "pp/" + reply.getImg())
                        .placeholder(R.drawable.ic_person).into(holder.userImg);
            }
        }, comment.getCommentatorId());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView userImg;
        final TextView userName, comment, time;

        CommentHolder(View view) {
            super(view);
            userImg = view.findViewById(R.id.uploaderImg);
            userName = view.findViewById(R.id.userName);
            comment = view.findViewById(R.id.comment);
            time = view.findViewById(R.id.uploadedTime);
        }
    }
}
