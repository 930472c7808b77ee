/*
 * Implementers must write onPostUploaded; the error message is dropped unless onError is
 * overridden.
 */
package callbacks;

import com.belmeria.nepalcricket.HncApi.UploadPostRoot;

/** Reply of a post upload. */
public interface UploadPostCallback {
    void onPostUploaded(UploadPostRoot uploadPostRoot);

    default void onError(String message) {
    }
}
