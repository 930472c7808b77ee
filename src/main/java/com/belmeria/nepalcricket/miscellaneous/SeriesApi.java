/*
 * Both public fetches funnel into one generic get, which joins the base URL and a path and hands
 * the target class and the success and error consumers to RequestQueueSingleton.getJson.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;

import com.belmeria.nepalcricket.GenzaiApiListeners.SeriesListener;
import com.belmeria.nepalcricket.GenzaiApiModel.SeriesRoot;
import com.belmeria.nepalcricket.espnapi.BoundaryModel;

import java.util.function.Consumer;

import callbacks.BoundaryListener;
import network.RequestQueueSingleton;

/**
 * Client of the app's series API: the series lists ("nepalSeries", "internationalSeries") and the
 * boundary counts. Each fetch is one GET parsed with Gson and answered on the main thread. The
 * system property "series.api.base" replaces the base URL.
 */
public class SeriesApi {
    /**
     * Paths are appended by plain concatenation, so a base set through the property needs a
     * trailing slash.
     */
    public static final String BASE_URL = "https://series-api.example/";

    private final Context context;
    private final String baseUrl;

    public SeriesApi(Context context) {
        this.context = context;
        this.baseUrl = System.getProperty("series.api.base", BASE_URL);
    }

    /**
     * The key is used as the path, so "nepalSeries" requests the base followed by nepalSeries.
     */
    public void fetchSeries(SeriesListener listener, String key) {
        get(key, SeriesRoot.class, listener::onFetch, listener::onError);
    }

    public void loadBoundary(BoundaryListener listener) {
        get("boundary", BoundaryModel.class, listener::onSuccess, listener::onError);
    }

    /**
     * The type parameter ties the parsed class to the argument type of the success consumer.
     */
    private <T> void get(String path, Class<T> type, Consumer<T> onSuccess, Consumer<String> onError) {
        RequestQueueSingleton.getInstance(context).getJson(baseUrl + path, type, onSuccess, onError);
    }
}
