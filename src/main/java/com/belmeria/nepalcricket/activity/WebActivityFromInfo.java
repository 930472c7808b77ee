/*
 * Loads the URL from the launching Intent's "webLink" extra into a WebView with JavaScript and DOM
 * storage enabled, and lets embedded video go fullscreen. Back navigation first walks the
 * WebView's history and finishes the activity only when there is nothing left to go back to.
 * FullscreenChromeClient places a video's custom view over the window's decor view, then restores
 * the earlier system UI flags and orientation when that view is hidden. The WebView history is
 * saved into the instance-state bundle and restored from it.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.ExternalLinkWebViewClient;

public class WebActivityFromInfo extends AppCompatActivity {
    public WebView webView;
    public LottieAnimationView progressBar;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_from_info);

        backButton = findViewById(R.id.backBtn);
        webView = findViewById(R.id.webView);
        SharedPreferences prefs = getSharedPreferences("DarkMode", MODE_PRIVATE);
        // Dark mode defaults to true, so with no stored preference the page background uses
        // app_bg.
        boolean darkMode = prefs.getBoolean("isDarkMode", true);
        if(darkMode)
            webView.setBackgroundColor(getResources().getColor(R.color.app_bg));
        else
            webView.setBackgroundColor(getResources().getColor(R.color.bluish));

        progressBar = findViewById(R.id.progressBar);

        Intent intent = getIntent();
        String webLink = intent.getStringExtra("webLink");

        webView.loadUrl(webLink);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // ExternalLinkWebViewClient handles page navigation, and FullscreenChromeClient handles
        // requests for fullscreen video.
        webView.setWebViewClient(new ExternalLinkWebViewClient());
        webView.setWebChromeClient(new FullscreenChromeClient());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public final void onBackPressed() {
        // Both the system back press and the on-screen back button arrive here, so each steps back
        // one page before the activity closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public class FullscreenChromeClient extends WebChromeClient {

        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        /**
         * These hold the state captured in onShowCustomView and are only meaningful while a custom
         * view is attached.
         */
        public int previousUiVisibility;
        public int previousOrientation;
        @Override
        public final Bitmap getDefaultVideoPoster() {
            // No poster is supplied unless a custom view is currently shown; otherwise a bitmap is
            // decoded from a fixed resource id.
            if (customView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {

            // If a custom view is already attached, a second show request hides the current view
            // and ignores the new one.
            if (customView != null) {
                onHideCustomView();
                return;
            }

            customView = view;
            // The current system UI flags and requested orientation are captured so
            // onHideCustomView can put them back exactly.
            previousUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            previousOrientation = WebActivityFromInfo.this.getRequestedOrientation();
            customViewCallback = callback;

            ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars and lay the content out beneath
            // them, so the video fills the screen.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        @Override
        public final void onHideCustomView() {

            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);

            // Clearing customView makes the next onShowCustomView attach a new view instead of
            // treating it as a repeat. The WebView is then notified through the callback, which is
            // dropped afterwards.
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(previousUiVisibility);
            setRequestedOrientation(previousOrientation);
            customViewCallback.onCustomViewHidden();

            customViewCallback = null;
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the webpage's history
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restore the webpage's history
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restore follows the loadUrl already issued there.
        webView.restoreState(savedInstanceState);
    }
}
