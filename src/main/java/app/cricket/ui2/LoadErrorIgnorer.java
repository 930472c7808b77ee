/*
 * A Volley error listener that discards every error. The HomeFragment passed to the constructor is
 * not stored.
 */
package app.cricket.ui2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoadErrorIgnorer implements Response.ErrorListener {

    public LoadErrorIgnorer(HomeFragment homeFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
