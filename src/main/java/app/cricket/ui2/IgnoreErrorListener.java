/*
 * Volley error listener that drops every error; the constructor does not keep the fragment it
 * receives.
 */
package app.cricket.ui2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IgnoreErrorListener implements Response.ErrorListener {
    public IgnoreErrorListener(LatestVideosFragment fragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
