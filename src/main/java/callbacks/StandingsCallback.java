/*
 * Both methods default to doing nothing, so an implementer overrides only the success or error
 * branch it needs.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.EspnStandingResponseModel;

/**
 * Answer of a standings fetch. Both methods do nothing unless overridden.
 */
public interface StandingsCallback {
    default void onSuccess(EspnStandingResponseModel data) {
    }

    default void onError(String error) {
    }
}
