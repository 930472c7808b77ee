/*
 * Error listener for the feed requests; it keeps no state and ignores every failure, so a failed
 * feed adds no items.
 */
package app.cricket.ui2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FeedErrorListener implements Response.ErrorListener {
    public FeedErrorListener(NewsFragment newsFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
