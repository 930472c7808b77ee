/*
 * Renders HTML passed in the webUrl intent extra inside a WebView, with a title taken from the
 * type extra. The markup is loaded as data, not fetched from a URL, and its background and text
 * colour depend on the stored dark mode setting.
 */
package com.belmeria.nepalcricket.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.ExternalLinkWebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import handlers.BackClickListener;
import handlers.NoLongClickListener;

public class DisclaimerActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public WebView webView;
    public ImageView backButton;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.textView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.app_bg));
        titleText.setText(getIntent().getStringExtra("type"));
        Log.d("hnc_log", getIntent().getStringExtra("webUrl"));
        webView.setWebViewClient(new ExternalLinkWebViewClient());
        // Every # becomes * and every occurrence of htmls is removed before the text is loaded.
        String data = getIntent().getStringExtra("webUrl").replaceAll("#", "*").replace("htmls","");
        Log.d("hnc_log",data);
        // Dark mode is assumed when the preference is unset. In light mode, each inline
        // color:white; is swapped for color:black; so the text shows dark on the bluish
        // background.
        if (getSharedPreferences("DarkMode", MODE_PRIVATE).getBoolean("isDarkMode", true)) {
            webView.setBackgroundColor(getResources().getColor(R.color.app_bg));
            webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
        } else {
            webView.setBackgroundColor(getResources().getColor(R.color.bluish));
            webView.loadDataWithBaseURL("", data.replace("color:white;", "color:black;"), "text/html", "UTF-8", "");

        }
        // Long presses on the WebView are consumed and disabled.
        webView.setOnLongClickListener(new NoLongClickListener());
        webView.setLongClickable(false);
        backButton.setOnClickListener(new BackClickListener(this));

    }
}
