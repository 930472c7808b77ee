package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.InAppWebViewClient;

import app.handlers.WebViewBackClickListener;
import app.handlers.WebViewRefreshTask;

/**
 * Shows either a web link or an inline HTML page, passed in the "webUrl" extra, and lets back
 * steps move through the page history.
 */
public class WebViewActivity extends AppCompatActivity {

    public LottieAnimationView progressAnimation;
    public WebView webView;
    public ImageView backButton;
    public AdView adView;
    public static final int zeroValue = 0;

    @Override
    public void onBackPressed() {
        // Steps back through the page history first. The screen leaves only when there is no history
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        adView = findViewById(R.id.adView);

        backButton = findViewById(R.id.backBtn);

        Toolbar webToolbar = findViewById(R.id.webToolbar);
        setSupportActionBar(webToolbar);

        webView = findViewById(R.id.webView);
        progressAnimation = findViewById(R.id.webProgress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Returning true consumes the press-and-hold, so the WebView starts no text selection or
        // context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true; //disable long click
            }
        });
        webView.setLongClickable(false);

        // The intent must carry this extra. If it is missing, getStringExtra returns null and
        // startsWith throws NullPointerException.
        String link = getIntent().getStringExtra("webUrl");

        // A "htmls" prefix means the rest is markup. For example, "htmls<p>Nepalapostrophes
        // win</p>" loads as "<p>Nepal's win</p>". Only the leading "htmls" is removed.
        if (link.startsWith("htmls")) {
            webView.setBackgroundColor(getResources().getColor(R.color.bluish));
            String encodedHtml = link.substring(5);
            String html = encodedHtml.replaceAll("apostrophe", "'");
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            Handler handler = new Handler();
            // Only inline HTML gets the delayed task, which runs 3000 ms after loading it.
            handler.postDelayed(new WebViewRefreshTask(WebViewActivity.this), 3000);
        } else if (link.startsWith("webs")) {
            // A "webs" prefix is stripped and the remainder is loaded as a URL. Any other value
            // loads unchanged.
            String url = link.substring(4);
            webView.loadUrl(url);
        } else {
            webView.loadUrl(link);
        }

        webView.setWebViewClient(new InAppWebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            // This is called many times per load, so the animation is shown again on every update
            // and hidden only at exactly 100.
            public void onProgressChanged(WebView view, int progress) {
                //show the progress animation while loading
                progressAnimation.setVisibility(View.VISIBLE);
                //if the WebView Completed (100%)
                if (progress == 100) {
                    //Hide the progress animation
                    progressAnimation.setVisibility(View.GONE);

                }
            }
        });

        backButton.setOnClickListener(new WebViewBackClickListener(WebViewActivity.this));

    }


    @Override
    public void onDestroy() {
        // Passing true clears the on-disk cache files as well. This runs before super.onDestroy().
        webView.clearCache(true);
        super.onDestroy();
    }
}
