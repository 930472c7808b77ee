/*
 * Implementers must write onSuccess; onError's default drops the message unless overridden.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.MatchesContentModel;

/**
 * Answer of a match list fetch (schedule, results);
 * onError does nothing unless overridden.
 */
public interface MatchesCallback {
    void onSuccess(MatchesContentModel data);

    default void onError(String error) {
    }
}
