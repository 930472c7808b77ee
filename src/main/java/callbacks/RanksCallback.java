/*
 * Both methods are abstract. The raw response text comes with the parsed model, so an implementer
 * has both forms of the same answer.
 */
package callbacks;

import com.belmeria.nepalcricket.apimodels.RanksResponseModel;

/**
 * Answer of RanksClient.fetchRanks: the parsed rankings and the raw response text, or an error message.
 */
public interface RanksCallback {
    void onSuccess(RanksResponseModel response, String raw);

    void onError(String error);
}
