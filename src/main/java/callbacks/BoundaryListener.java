/*
 * Both methods have empty defaults, so an implementer overrides only the branch it needs.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.BoundaryModel;

/**
 * Answer of the boundary counts fetch. Both methods do nothing unless overridden.
 */
public interface BoundaryListener {
    default void onSuccess(BoundaryModel data) {
    }

    default void onError(String error) {
    }
}
