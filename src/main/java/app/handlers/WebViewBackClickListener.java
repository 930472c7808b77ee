/*
 * Click handler for the web view screen's back control. It calls WebViewActivity's onBackPressed,
 * so the tap behaves like the system back button.
 */
package app.handlers;

import android.view.View;

import com.belmeria.nepalcricket.activity.WebViewActivity;

public final class WebViewBackClickListener
        implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
