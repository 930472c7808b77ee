/*
 * Implementers must write onSuccess; an error string is dropped unless onError is overridden.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.ScorecardContentModel;

/**
 * Answer of a scorecard fetch;
 * onError does nothing unless overridden.
 */
public interface ScorecardCallback {
    void onSuccess(ScorecardContentModel data);

    default void onError(String error) {
    }
}
