/*
 * Implementers must write onSuccess; an error string is ignored unless onError is overridden.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.LiveScoreContentModel;

/**
 * Answer of a live score (match home) fetch;
 * onError does nothing unless overridden.
 */
public interface LiveScoreCallback {
    void onSuccess(LiveScoreContentModel data);

    default void onError(String error) {
    }
}
