/*
 * Both methods are abstract: implementers handle the parsed feeds and the error string.
 */
package callbacks;

import com.belmeria.nepalcricket.airtable.NVResponseModel;

/**
 * Answer of the news and video feed tables.
 */
public interface NvDataCallback {
    void onSuccess(NVResponseModel data);

    void onError(String error);
}
