/*
 * Fills each post row from the posts list. Author, text, counts and relative time are set as plain
 * text. The author picture, and the post picture when flagged, load through Picasso. The post
 * picture's address is built from the user and post ids. A tap on the row hands the whole PostData
 * to CommentActivity, then tells the listener.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.HncApi.PostData;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.CommentActivity;
import com.belmeria.nepalcricket.activity.ImageShowActivity;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import interfaces.PostAdapterListener;

/** A user's posts: author, text, picture, time, reactions and comments; a tap opens the post's comments. */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostHolder> {
    private final PostAdapterListener listener;
    private final Context context;
    private final ArrayList<PostData> posts;

    public PostAdapter(PostAdapterListener listener, Context context, ArrayList<PostData> posts) {
        this.listener = listener;
        this.context = context;
        this.posts = posts;
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(context).inflate(R.layout.post_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        PostData post = posts.get(position);
        // Computed once per bind and shared by the author-picture and post-picture addresses
        // below.
        String host = HncApiClient.mediaHost("https://cricket-api.example/");
        holder.uploadedBy.setText(post.getPostedBy());
        holder.postData.setText(post.getPostData());
        // Empty post text hides the view, so an image-only post leaves no blank line.
        holder.postData.setVisibility(post.getPostData().isEmpty() ? View.GONE : View.VISIBLE);
        // The + "" makes the count a String; an int passed to setText would be taken as a string
        // resource id.
        holder.reactText.setText(post.getLikes() + "");
        holder.commentText.setText(post.getComments() + "");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Read as UTC in the fixed pattern, with a 60000 ms resolution that counts in whole
            // minutes. Any parse failure falls back to the raw date text.
            holder.uploadedTime.setText(DateUtils.getRelativeTimeSpanString(format.parse(post.getDate()).getTime(),
                    System.currentTimeMillis(), 60000));
        } catch (Exception e) {
            holder.uploadedTime.setText(post.getDate());
        }
        // An empty author image skips loading. Otherwise a value starting with "https" is used as
        // given, and any other value is a file under "pp/" on the host.
        if (!post.getUserImg().isEmpty()) {
            Picasso.get().load(post.getUserImg().startsWith("https") ? post.getUserImg() : host + "pp/" + post.getUserImg())
                    .placeholder(R.drawable.ic_person).into(holder.uploaderImg);
        }
        // This field is a "true" flag, not an address; the picture sits at a path built from the
        // ids. For example, user 12 and post 40 give host + "images/12pid40.jpg".
        if (post.getImageUrl().equals("true")) {
            String image = host + "images/" + post.getUserId() + "pid" + post.getPostId() + ".jpg";
            holder.postImg.setVisibility(View.VISIBLE);
            Picasso.get().load(image).into(holder.postImg);
            holder.postImg.setOnClickListener(v -> context.startActivity(new Intent(context, ImageShowActivity.class).putExtra("img", image)));
        } else {
            // Hidden again when the flag is off, because a recycled view may have been visible for
            // an earlier post.
            holder.postImg.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, CommentActivity.class).putExtra("intent", post));
            // Runs on every tap, after the comments screen has been started.
            listener.onPostAction();
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    static class PostHolder extends RecyclerView.ViewHolder {
        final ImageView uploaderImg, postImg;
        final TextView uploadedBy, uploadedTime, postData, reactText, commentText;

        PostHolder(View view) {
            super(view);
            uploaderImg = view.findViewById(R.id.uploaderImg);
            postImg = view.findViewById(R.id.postImg);
            uploadedBy = view.findViewById(R.id.uploadedBy);
            uploadedTime = view.findViewById(R.id.uploadedTime);
            postData = view.findViewById(R.id.postData);
            reactText = view.findViewById(R.id.reactText);
            commentText = view.findViewById(R.id.commentText);
        }
    }
}
