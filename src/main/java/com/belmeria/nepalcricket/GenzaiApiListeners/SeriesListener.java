/*
 * Callback pair for a series fetch: onFetch receives the parsed SeriesRoot, and onError receives a
 * message.
 */
package com.belmeria.nepalcricket.GenzaiApiListeners;

import com.belmeria.nepalcricket.GenzaiApiModel.SeriesRoot;

public interface SeriesListener {
    void onFetch(SeriesRoot seriesRoot);

    void onError(String message);
}
