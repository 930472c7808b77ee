/*
 * Both methods are abstract, so every implementer must handle both the answer and the error
 * string.
 */
package callbacks;

import com.belmeria.nepalcricket.airtable.HomeResponseModel;

/**
 * Answer of the home tiles and live streams tables.
 */
public interface HomeDataCallback {
    void onSuccess(HomeResponseModel data);

    void onError(String error);
}
