/*
 * Full-screen viewer that loads the image URL passed as the img extra into a single ImageView with
 * Picasso; CommentActivity opens it with a post's image path.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belmeria.nepalcricket.R;
import com.squareup.picasso.Picasso;

public class ImageShowActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        imageView = findViewById(R.id.imageView);
        Picasso.get().load(getIntent().getStringExtra("img")).into(imageView);
    }
}
