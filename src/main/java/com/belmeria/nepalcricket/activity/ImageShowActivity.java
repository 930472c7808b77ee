package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.belmeria.nepalcricket.R;

import h.g_2;

import ia.r;

public class ImageShowActivity extends g_2 {
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        imageView = findViewById(R.id.imageView);
        r.d().e(getIntent().getStringExtra("img")).a(imageView);
    }
}
