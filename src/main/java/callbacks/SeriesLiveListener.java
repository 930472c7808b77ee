/*
 * Both methods default to doing nothing, so an implementer overrides only the branch it needs.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.MatchesContentModel;

/**
 * Answer of a series live fetch. Both methods do nothing unless overridden.
 */
public interface SeriesLiveListener {
    default void onSuccess(MatchesContentModel data) {
    }

    default void onError(String error) {
    }
}
