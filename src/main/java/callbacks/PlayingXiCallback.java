/*
 * Implementers must write onSuccess; an error string is dropped unless onError is overridden.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.PlayingXiContentModel;

/**
 * Answer of a squad or playing XI fetch;
 * onError does nothing unless overridden.
 */
public interface PlayingXiCallback {
    void onSuccess(PlayingXiContentModel data);

    default void onError(String error) {
    }
}
