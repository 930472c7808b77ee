/*
 * Shows one post, passed in as a serialized PostData, together with its comments. onCreate fills
 * the header views from the post, binds a CommentAdapter to the shared comments list, and then
 * asks HncApiClient for the comments. The listener appends the reply to that same list and
 * notifies the adapter. Sending a comment is handed to CommentSendClickListener with this
 * activity, and tapping the reaction row posts a react and shows the new total.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.HncApi.CommentData;
import com.belmeria.nepalcricket.HncApi.CommentRoot;
import com.belmeria.nepalcricket.HncApi.PostData;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

import adapters.CommentAdapter;
import handlers.CommentSendClickListener;
import listeners.CommentListener;

import utils.TimeHelper;

public class CommentActivity extends AppCompatActivity {
    /**
     * The adapter shares this list by reference. Entries are only ever appended, never cleared.
     */
    public final ArrayList<CommentData> comments = new ArrayList<>();
    /**
     * Read from the UUID preferences file in onCreate; each value falls back to the literal text
     * "null" when its key is missing.
     */
    public String uuid, userName, userImg;
    public ImageView commentSendButton, postImage, uploaderImage;
    public HncApiClient apiClient;
    public RecyclerView commentRecycler;
    public PostData postData;
    public TextView postDataText, uploadedTimeText, uploadedByText, commentCountText;
    public LottieAnimationView progressAnimation;
    public CommentAdapter commentAdapter;
    public TimeHelper relativeTimeHelper;
    public EditText commentArea;
    public final CommentListener commentListener = new CommentListener() {
        @Override
        public void onFetch(CommentRoot commentRoot) {
            try {

                // Comments are taken only when the reply reports success and created is false; a
                // null or empty list leaves the screen unchanged. The count shown comes from the
                // post's own comment count, not from the size of the fetched list.
                if (commentRoot.isStatus() && !commentRoot.isCreated()) {
                    if (commentRoot.getComments() != null && commentRoot.getComments().size() > 0) {
                        comments.addAll(commentRoot.getComments());
                        commentAdapter.notifyDataSetChanged();
                        commentCountText.setText(postData.getComments() + "");
                    }
                }
            } catch (Exception e) {
                // Any exception while applying the reply is printed rather than rethrown.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String message) {
            Log.d("hnc_log", message + "error");
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        postDataText = findViewById(R.id.postData);
        postImage = findViewById(R.id.postImg);
        uploadedTimeText = findViewById(R.id.uploadedTime);
        LinearLayout reactLayout = findViewById(R.id.reactLayout);
        uploadedByText = findViewById(R.id.uploadedBy);
        TextView typeText = findViewById(R.id.typeText);
        ImageView reactImage = findViewById(R.id.reactImg);
        TextView reactText = findViewById(R.id.reactText);
        uploaderImage = findViewById(R.id.uploaderImg);
        commentCountText = findViewById(R.id.commentText);
        progressAnimation = findViewById(R.id.progress);
        ConstraintLayout layout = findViewById(R.id.layout);
        commentSendButton = findViewById(R.id.commentSend);
        commentRecycler = findViewById(R.id.commentRecycler);
        commentArea = findViewById(R.id.commentArea);
        uuid = getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("UUID", "null");
        userImg = getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("IMG", "null");
        userName = getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("USERNAME", "null");
        relativeTimeHelper = new TimeHelper();
        // The launching intent must carry a PostData under "intent"; without it, the next line
        // throws.
        postData = (PostData) getIntent().getSerializableExtra("intent");
        int postId = postData.getPostId();
        // Only non-empty post text is shown; otherwise the text view is removed from the layout
        // with GONE.
        if (!Objects.equals(postData.getPostData(), "")) {
            postDataText.setText(postData.getPostData());
            postDataText.setVisibility(View.VISIBLE);
        } else {
            postDataText.setVisibility(View.GONE);
        }
        uploadedByText.setText(postData.getPostedBy());
        // A value starting with https is loaded as a full URL; anything else is treated as a file
        // name under pp/ on the media host.
        if (postData.getUserImg().startsWith("https")) {
            Picasso.get().load(postData.getUserImg()).into(uploaderImage);
        } else {
            Picasso.get().load(HncApiClient.mediaHost("https://cricket-api.example/") + "pp/" + postData.getUserImg()).into(uploaderImage);
        }
        // Only the exact string "true" marks an attached image. Its path is built from the ids, so
        // user 7 and post 42 give images/7pid42.jpg on the media host, and tapping the image opens
        // ImageShowActivity with that URL.
        if (postData.getImageUrl().equals("true")) {
            String image = HncApiClient.mediaHost("https://cricket-api.example/") + "images/" + postData.getUserId() + "pid" + postData.getPostId() + ".jpg";
            postImage.setVisibility(View.VISIBLE);
            Picasso.get().load(image).into(postImage);
            postImage.setOnClickListener(v -> startActivity(new Intent(this, ImageShowActivity.class).putExtra("img", image)));
        } else {
            postImage.setVisibility(View.GONE);
        }
        String time = "";
        SimpleDateFormat dateFormat;
        try {
            // The date is parsed as UTC in yyyy-MM-dd HH:mm:ss form and shown relative to now at
            // minute resolution, so a post made 90 minutes ago reads as 1 hour ago. If parsing
            // fails, the time text stays empty.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            time += DateUtils.getRelativeTimeSpanString(dateFormat.parse(
                    postData.getDate()).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadedTimeText.setText(time);
        progressAnimation.setVisibility(View.GONE);
        // The adapter is bound before the fetch starts, so the listener always has an adapter to
        // notify.
        commentAdapter = new CommentAdapter(this, comments);
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.setLayoutManager(new LinearLayoutManager(CommentActivity.this, LinearLayoutManager.VERTICAL, false));
        apiClient = new HncApiClient(this);
        apiClient.fetchComments(commentListener, postId, postData.getDate());
        commentSendButton.setOnClickListener(new CommentSendClickListener(this));
        // The count starts from the post's likes and is replaced by totalReacts from each react
        // reply; each tap sends reaction type 1 for the stored uuid and this post.
        reactText.setText(postData.getLikes() + "");
        reactLayout.setOnClickListener(v -> apiClient.react(reply -> reactText.setText(reply.getReacts().getTotalReacts() + ""), uuid, postId, 1));
    }
}
