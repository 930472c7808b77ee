/*
 * Volley error listener for news feed requests that ignores every failure, so a feed that fails
 * adds no items.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belmeria.nepalcricket.activity.SplashActivity;

public class SplashErrorHandler
        implements Response.ErrorListener {
    public SplashErrorHandler(SplashActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
