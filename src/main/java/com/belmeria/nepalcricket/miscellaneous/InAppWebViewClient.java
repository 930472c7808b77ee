/*
 * Makes a WebView load each clicked link itself rather than hand it to the system.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link the page opens inside the same WebView, so back walks through them.
 */
public class InAppWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the load as already handled here.
        return true;
    }
}
