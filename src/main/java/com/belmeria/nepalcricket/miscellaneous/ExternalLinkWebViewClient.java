/*
 * Hands every navigation to an ACTION_VIEW intent and returns true, so the WebView never loads the
 * link itself.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of the page outside the app, in the app that handles them.
 */
public class ExternalLinkWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // True tells the WebView the load has been handled, so the current page stays as it is.
        return true;
    }
}
