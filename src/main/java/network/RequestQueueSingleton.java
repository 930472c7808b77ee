/*
 * Holds one Volley queue for the whole process. The queue is built lazily from the application
 * context, so no activity is kept alive, and a single Gson is shared. getJson wraps a
 * StringRequest whose success handler parses the body; a parse failure goes to the same error
 * consumer as a network failure, so each call reaches only one of the two callbacks.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.function.Consumer;

/**
 * The one Volley request queue of the app, and its one JSON GET that the API clients share.
 */
public class RequestQueueSingleton {
    private static RequestQueueSingleton instance;
    private final RequestQueue requestQueue;
    private final Gson gson = new Gson();

    private RequestQueueSingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * The method is synchronized so that two threads arriving first at the same time cannot build
     * two queues. The context passed on any later call is ignored.
     */
    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /** GETs url, parses the body into type with Gson and answers on the main thread. */
    public <T> void getJson(String url, Class<T> type, Consumer<T> onSuccess, Consumer<String> onError) {
        addToRequestQueue(new StringRequest(Request.Method.GET, url,
                response -> {
                    T data;
                    try {
                        // Gson returns null for an empty body, and that null reaches onSuccess as
                        // the data.
                        data = gson.fromJson(response, type);
                    } catch (RuntimeException e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than handing null to the consumer.
                        onError.accept(String.valueOf(e.getMessage()));
                        return;
                    }
                    // onSuccess runs outside the try, so an exception it throws is never reported
                    // to onError as a parse failure.
                    onSuccess.accept(data);
                },
                error -> onError.accept(String.valueOf(error))));
    }
}
