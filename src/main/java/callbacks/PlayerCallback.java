/*
 * Implementers must write onSuccess; an error string is dropped unless onError is overridden.
 */
package callbacks;

import com.belmeria.nepalcricket.espnapi.PlayerDataResponseModel;

/**
 * Answer of a player fetch;
 * onError does nothing unless overridden.
 */
public interface PlayerCallback {
    void onSuccess(PlayerDataResponseModel data);

    default void onError(String error) {
    }
}
