/*
 * Fetches the app's four content tables over HTTP. Each public fetch names one table and forwards
 * to get, which appends that name to the base URL and hands the URL, the model class and the
 * callback's two methods to the shared request queue. The base URL is fixed when an instance is
 * built, so setting the system property later affects only clients made afterwards.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;

import com.belmeria.nepalcricket.airtable.HomeResponseModel;
import com.belmeria.nepalcricket.airtable.NVResponseModel;

import java.util.function.Consumer;

import callbacks.HomeDataCallback;
import callbacks.NvDataCallback;
import network.RequestQueueSingleton;

/**
 * Client of the content tables (list-records answers {"records":[{"id", "createdTime", "fields"}]}).
 * Each fetch is one GET whose JSON answer is parsed into its model and handed to the callback on the
 * main thread (onError with the message when the request or the parsing fails). The system
 * property "content.api.base" replaces the base URL, e.g. with the local server of stubs/.
 */
public class AirtableClient {
    public static final String BASE_URL = "https://content-api.example/v0/";

    private final Context context;
    private final String baseUrl;

    public AirtableClient(Context context) {
        this.context = context;
        // Read once, here; with the property unset, fetchHomeOne requests BASE_URL followed by
        // HomeOne.
        this.baseUrl = System.getProperty("content.api.base", BASE_URL);
    }

    /** The home tiles: title, img, type, position. */
    public void fetchHomeOne(HomeDataCallback callback) {
        get("HomeOne", HomeResponseModel.class, callback::onSuccess, callback::onError);
    }

    /** The live streams: title, img, url, position. */
    public void fetchHomeTwo(HomeDataCallback callback) {
        get("HomeTwo", HomeResponseModel.class, callback::onSuccess, callback::onError);
    }

    /** The news feeds: name, url (RSS). */
    public void fetchNvOne(NvDataCallback callback) {
        get("NvOne", NVResponseModel.class, callback::onSuccess, callback::onError);
    }

    /** The video feeds: name, url (Atom). */
    public void fetchNvTwo(NvDataCallback callback) {
        get("NvTwo", NVResponseModel.class, callback::onSuccess, callback::onError);
    }

    /** GETs base URL + table, parses the body into type and answers on the main thread. */
    private <T> void get(String table, Class<T> type, Consumer<T> onSuccess, Consumer<String> onError) {
        // Plain concatenation, so the base must end in a slash as BASE_URL does; a base ending in
        // v0 without the slash would turn HomeOne into v0HomeOne.
        RequestQueueSingleton.getInstance(context).getJson(baseUrl + table, type, onSuccess, onError);
    }
}
