/*
 * Only onSuccess must be written; without an override, an error message is simply dropped.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.CurrentMatchesContentModel;

/**
 * Answer of the current matches fetch;
 * onError does nothing unless overridden.
 */
public interface CurrentMatchesCallback {
    void onSuccess(CurrentMatchesContentModel data);

    default void onError(String error) {
    }
}
