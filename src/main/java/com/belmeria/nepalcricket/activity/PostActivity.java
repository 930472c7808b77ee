/*
 * Lets the signed-in user write a post with an optional image. onCreate fills the author's avatar
 * and name from the "UUID" preferences, requests storage permissions, and hands the upload, image
 * and back buttons to listener objects built with this activity. A picked image returns through
 * onActivityResult, which previews it and keeps it in selectedImage. uploadCallback closes the
 * progress dialog. After a successful post it sets the "refresh" flag, which
 * ProfileActivity.onResume reads to reload its posts.
 */
package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.belmeria.nepalcricket.HncApi.UploadPostRoot;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.FilePathUtil;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;
import com.squareup.picasso.Picasso;

import callbacks.UploadPostCallback;

import java.io.File;
import java.util.Objects;

import listeners.PickImageClickListener;
import listeners.PostBackClickListener;
import listeners.UploadPostClickListener;

public class PostActivity extends AppCompatActivity {

    public ImageView postImage;
    public CardView imageButton;
    public TextView addImageText;
    public ImageView uploaderImage;
    public CardView uploadPostButton;
    public EditText postText;
    public TextView userNameText;
    public ImageView backBtn;
    public ProgressDialog progressDialog;
    /**
     * Stays null until onActivityResult receives a picked image; a later pick replaces it.
     */
    public File selectedImage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        postImage = findViewById(R.id.postImg);
        imageButton = findViewById(R.id.imageBtn);
        addImageText = findViewById(R.id.addImg);
        uploaderImage = findViewById(R.id.uploaderImg);
        uploadPostButton = findViewById(R.id.uploadPostBtn);
        postText = findViewById(R.id.postText);
        userNameText = findViewById(R.id.userName);
        backBtn = findViewById(R.id.backBtn);

        // The user cannot cancel it; only uploadCallback dismisses it.
        progressDialog = new ProgressDialog(PostActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Uploading your post.....");
        progressDialog.create();

        // The literal string "null" is the default, standing in for a missing value in the checks
        // below.
        String imgUrl = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("IMG","null");

        String username = getSharedPreferences("UUID", MODE_PRIVATE)
                .getString("USERNAME","null");


        // Skips the avatar when no image name is stored or it is empty. Values starting with
        // "https" are loaded as they are. Anything else is a file name under the media host's
        // "pp/" folder, so "a.jpg" becomes the mediaHost result followed by "pp/a.jpg".
        if (!Objects.equals(imgUrl, "null") && !Objects.equals(imgUrl, ""))
        {
            if (imgUrl.startsWith("https"))
            {
                Picasso.get()
                        .load(imgUrl)
                        .into(uploaderImage);

            }
            else
            {
                Picasso.get()
                        .load(HncApiClient.mediaHost("https://media-host.example/") + "pp/"+imgUrl)
                        .into(uploaderImage);

            }

        }

        // Unlike the image, the name is not checked, so a missing one shows as the text "null".
        userNameText.setText(username);

        // Uses request code 13. onRequestPermissionsResult only calls super, so the outcome
        // changes nothing on this screen.
        ActivityCompat.requestPermissions(PostActivity.this,
                new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"},
                13);

        uploadPostButton.setOnClickListener(new UploadPostClickListener(this));

        imageButton.setOnClickListener(new PickImageClickListener(this));

        backBtn.setOnClickListener(new PostBackClickListener(this));

    }

    public final UploadPostCallback uploadCallback = new UploadPostCallback() {
        @Override
        public void onPostUploaded(UploadPostRoot response) {

            progressDialog.dismiss();

            // A false status leaves the screen as it is with no message; only a true status
            // reports success or failure.
            if (response.isStatus())
            {
                if (response.isPosted())
                {
                    // Tells ProfileActivity to fetch the user's posts again on its next onResume.
                    getSharedPreferences("UUID", MODE_PRIVATE)
                            .edit()
                            .putBoolean("refresh",true)
                            .apply();
                    Toast.makeText(PostActivity.this, "Uploaded", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
                else
                {
                    Toast.makeText(PostActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier preview and selectedImage untouched.
        if (resultCode == RESULT_OK){
            if (data != null) {
                Uri selectedImageUri = data.getData();
                postImage.setImageURI(selectedImageUri);
                addImageText.setText("Change Image");
                postImage.setVisibility(View.VISIBLE);
                // Converts the picked Uri to a filesystem path through FilePathUtil and keeps it
                // as a File.
                selectedImage = new File(FilePathUtil.getPath(PostActivity.this, selectedImageUri));
            }

        }
    }

}
