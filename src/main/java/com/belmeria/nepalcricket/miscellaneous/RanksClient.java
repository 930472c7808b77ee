/*
 * fetchRanks builds a StringRequest for the ranks path and adds it to RequestQueueSingleton's
 * queue; the callback gets the parsed model with the raw body, or an error text.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belmeria.nepalcricket.apimodels.RanksResponseModel;
import com.google.gson.Gson;

import callbacks.RanksCallback;
import network.RequestQueueSingleton;

/**
 * Team rankings: one GET, parsed with Gson into RanksResponseModel, answered on the main thread. The base URL is
 * read from the system property "ranks.api.base" when the client is made.
 */
public class RanksClient {
    /**
     * Joined to "ranks" by plain concatenation, so an override needs its trailing slash.
     */
    public static final String DEFAULT_BASE_URL = "https://rankings-api.example/";

    private final Context context;
    private final String baseUrl;

    public RanksClient(Context context) {
        this.context = context;
        // Read once, so changing the property later affects only clients made afterwards.
        this.baseUrl = System.getProperty("ranks.api.base", DEFAULT_BASE_URL);
    }

    public void fetchRanks(final RanksCallback callback) {
        StringRequest request = new StringRequest(baseUrl + "ranks", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                RanksResponseModel model;
                try {
                    model = new Gson().fromJson(response, RanksResponseModel.class);
                } catch (RuntimeException e) {
                    // String.valueOf turns a null message into "null", so onError never receives
                    // null.
                    callback.onError(String.valueOf(e.getMessage()));
                    return;
                }
                // Called outside the try, so an exception from the callback is not reported as a
                // parse error; an empty body parses to null without throwing, so the model can be
                // null.
                callback.onSuccess(model, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(String.valueOf(error.getMessage()));
            }
        });
        RequestQueueSingleton.getInstance(context).addToRequestQueue(request);
    }
}
