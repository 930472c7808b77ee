/*
 * Shows the signed-in user's profile: name, email and picture read from the "UUID" preferences,
 * plus the user's own posts fetched through HncApiClient. postsCallback handles both the first
 * load and the reload in onResume, which happens only when the "refresh" flag is set. A picture
 * picked in onActivityResult is uploaded at once. photoUploadCallback and nameUpdateCallback write
 * the server's returned values back to the preferences before updating the views, so other screens
 * reading those keys see the change.
 */
package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.belmeria.nepalcricket.HncApi.PostData;
import com.belmeria.nepalcricket.HncApi.PostRoot;
import com.belmeria.nepalcricket.HncApi.UploadRoot;
import com.belmeria.nepalcricket.HncApi.UserNameRoot;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.FilePathUtil;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import listeners.EditNameClickListener;
import listeners.SaveNameClickListener;
import listeners.UpdatePhotoClickListener;
import listeners.ProfileCardClickListener;
import listeners.LogoutClickListener;
import listeners.ProfileRefreshListener;

import adapters.PostAdapter;

import callbacks.PostsCallback;
import callbacks.ProfileUpdateCallback;
import callbacks.PhotoUploadCallback;

public class ProfileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageView uploaderImage;
    public CardView updatePhotoCard;
    public LottieAnimationView progressView;
    public HncApiClient profileRepository;
    public ProgressDialog photoProgressDialog;
    public ProgressDialog nameProgressDialog;
    /**
     * Set only in onActivityResult, from the picked image's path.
     */
    public File photoFile;
    /**
     * Holds the text "null" when no id is stored; it is still passed to fetchUserPosts and
     * uploadProfilePicture.
     */
    public String uuid;
    public TextView nameText;
    public ImageView logoutBtn;
    public GoogleSignInClient googleSignInClient;
    public PostAdapter postAdapter;
    public TextView emailText;
    public ImageView editImage;
    public ImageView saveImage;
    public String username;
    public String email;
    public EditText nameEditText;
    public ImageView circleProfileImage;
    public CoordinatorLayout layout;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        uuid = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("UUID","null");

        progressView = findViewById(R.id.progress);
        updatePhotoCard = findViewById(R.id.updatePP);
        recyclerView = findViewById(R.id.recyclerView);
        nameText = findViewById(R.id.textView9);
        uploaderImage = findViewById(R.id.uploaderImg);
        emailText = findViewById(R.id.sclLocation4);
        swipeRefresh = findViewById(R.id.swipe);
        editImage = findViewById(R.id.editImg);
        saveImage = findViewById(R.id.saveImg);
        layout = findViewById(R.id.layout);
        logoutBtn = findViewById(R.id.logout);
        nameEditText = findViewById(R.id.editText);

        // Cannot be dismissed by the user once shown in onActivityResult.
        photoProgressDialog = new ProgressDialog(ProfileActivity.this);
        photoProgressDialog.setCancelable(false);
        circleProfileImage = findViewById(R.id.circleImageView);

        photoProgressDialog.setMessage("Updating your profile picture");

        photoProgressDialog.create();

        // Only nameUpdateCallback dismisses this dialog, and the user cannot cancel it, so it
        // stays up until that callback arrives.
        nameProgressDialog = new ProgressDialog(ProfileActivity.this);
        nameProgressDialog.setCancelable(false);
        nameProgressDialog.setMessage("Updating your username");

        nameProgressDialog.create();

        // Requests the email scope on top of the default sign-in options; the client is kept on a
        // public field.
        googleSignInClient = GoogleSignIn.getClient(ProfileActivity.this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());

        String imgUrl = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("IMG","null");

        username = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("USERNAME","null");

        email = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("EMAIL","null");

        // Uses the same rule as the post screen: "https" URLs load directly, and other names
        // resolve under the media host's "pp/" folder. Both image views get their own request with
        // ic_person shown while loading.
        if (!Objects.equals(imgUrl, "null") && !Objects.equals(imgUrl, ""))
        {
            if (imgUrl.startsWith("https"))
            {
                RequestCreator circleRequest = Picasso.get()
                        .load(imgUrl);
                circleRequest.placeholder(R.drawable.ic_person);
                circleRequest.into(circleProfileImage);

                RequestCreator uploaderRequest = Picasso.get()
                        .load(imgUrl);
                uploaderRequest.placeholder(R.drawable.ic_person);
                uploaderRequest.into(uploaderImage);

            }
            else
            {
                RequestCreator circleRequest = Picasso.get()
                        .load(HncApiClient.mediaHost("https://media-host.example/") + "pp/"+imgUrl);
                circleRequest.placeholder(R.drawable.ic_person);
                circleRequest.into(circleProfileImage);

                RequestCreator uploaderRequest = Picasso.get()
                        .load(HncApiClient.mediaHost("https://media-host.example/") + "pp/"+imgUrl);
                uploaderRequest.placeholder(R.drawable.ic_person);
                uploaderRequest.into(uploaderImage);

            }

        }

        // Only the "null" default is skipped here, so an empty stored name clears the layout's
        // text.
        if (!Objects.equals(username, "null")){
            nameText.setText(username);
        }
        if (!Objects.equals(email, "null")){
            emailText.setText(email);
        }

        profileRepository = new HncApiClient(ProfileActivity.this);
        // layout is made visible only by postsCallback, once this request answers.
        profileRepository.fetchUserPosts(postsCallback,uuid);

        // The spinner is hidden right away, before any posts arrive.
        progressView.setVisibility(View.GONE);

        updatePhotoCard.setOnClickListener(new UpdatePhotoClickListener(this));

        findViewById(R.id.cardView).setOnClickListener(new ProfileCardClickListener(this));

        logoutBtn.setOnClickListener(new LogoutClickListener(this));

        swipeRefresh.setOnRefreshListener(new ProfileRefreshListener(this));

        editImage.setOnClickListener(new EditNameClickListener(this));

        saveImage.setOnClickListener(new SaveNameClickListener(this));

        // Uses request code 13. This class has no onRequestPermissionsResult override, so it does
        // not act on the answer.
        ActivityCompat.requestPermissions(ProfileActivity.this,
                new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"},
                13);

    }

    /**
     * Both outcomes make the layout visible, hide the spinner and stop the swipe indicator, so it
     * never keeps spinning after a reply.
     */
    public final PostsCallback postsCallback = new PostsCallback() {
        @Override
        public void onPostsLoaded(PostRoot response) {
            ArrayList<PostData> postArrayList = response.data;

            // An empty or missing list leaves whatever adapter is attached, so after a reload that
            // returns nothing the earlier posts stay on screen.
            if (postArrayList != null && postArrayList.size() > 0)
            {
                // profileCallback is passed so PostAdapter can report post actions; here they are
                // ignored.
                postAdapter = new PostAdapter(
                        profileCallback,
                        ProfileActivity.this,
                        postArrayList
                );
                recyclerView.setLayoutManager(new LinearLayoutManager(ProfileActivity.this));
                recyclerView.setAdapter(postAdapter);
                recyclerView.setHasFixedSize(true);
            }

            layout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onError(String errorMessage) {
            Log.d("kelvo",errorMessage);
            // As with no posts: the layout shows and refreshing stops.
            layout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    };

    /**
     * A no-op listener; post actions from the adapter change nothing on this screen.
     */
    public final ProfileCallback profileCallback = new ProfileCallback();

    /**
     * Passed to uploadProfilePicture: stores the new picture's name and shows it.
     */
    public final PhotoUploadCallback photoUploadCallback = new PhotoUploadCallback() {
        @Override
        public void onSuccess(UploadRoot reply) {
            photoProgressDialog.dismiss();
            // The reply's message is taken as the new picture's file name. Storing it under "IMG"
            // means later screens build the same URL; for example, "x.png" gives the mediaHost
            // result plus "pp/x.png".
            getSharedPreferences("UUID", MODE_PRIVATE).edit().putString("IMG", reply.getMessage()).apply();
            // Always uses the media-host form, even if the previous picture was a full "https"
            // URL.
            String url = HncApiClient.mediaHost("https://media-host.example/") + "pp/" + reply.getMessage();
            Picasso.get().load(url).placeholder(R.drawable.ic_person).into(circleProfileImage);
            Picasso.get().load(url).placeholder(R.drawable.ic_person).into(uploaderImage);
        }
    };

    /**
     * Passed to updateUserName by SaveNameClickListener: stores and shows the new name.
     */
    public final ProfileUpdateCallback nameUpdateCallback = new ProfileUpdateCallback() {
        @Override
        public void onSuccess(UserNameRoot reply) {
            nameProgressDialog.dismiss();
            // Uses the name from the server's reply, not the text typed in nameEditText.
            getSharedPreferences("UUID", MODE_PRIVATE).edit().putString("USERNAME", reply.getUserName()).apply();
            nameText.setText(reply.getUserName());
            // Returns the header to view mode: the name is shown, the edit field and save icon are
            // hidden, and the edit icon is back.
            nameText.setVisibility(View.VISIBLE);
            nameEditText.setVisibility(View.GONE);
            saveImage.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick neither shows the dialog nor uploads.
        if (resultCode == RESULT_OK){
            if (data != null) {
                Uri selectedImageUri = data.getData();
                String path = FilePathUtil.getPath(ProfileActivity.this, selectedImageUri);
                photoFile = new File(path);
                // The dialog goes up before the upload starts and stays until photoUploadCallback
                // dismisses it.
                photoProgressDialog.show();
                profileRepository.uploadProfilePicture(photoUploadCallback,photoFile,uuid);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean refresh = getSharedPreferences("UUID",MODE_PRIVATE)
                    .getBoolean("refresh",false);
            // The flag is cleared before the fetch, so each time it is set causes one reload.
            if (refresh) {
                getSharedPreferences("UUID", MODE_PRIVATE).edit().putBoolean("refresh", false).apply();
                // profileRepository was set in onCreate, which always runs before the first
                // onResume.
                profileRepository.fetchUserPosts(postsCallback, uuid);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
