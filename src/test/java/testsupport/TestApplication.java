/*
 * Gives every Robolectric run one app-wide Picasso whose downloads fail at once, so image loads
 * take their error path and never reach the network.
 */
package testsupport;

import android.app.Application;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The application of every Robolectric run (robolectric.properties). Robolectric installs no
 * content provider of the manifest, so Picasso's singleton is set here as its provider would, with
 * a downloader that fails at once: no test fetches an image from outside.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The builder gets the application itself as its context, so the singleton is not
            // bound to any one activity.
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new Downloader() {
                @Override
                public Response load(Request request) throws IOException {
                    // Every request fails the same way, whatever its address.
                    throw new IOException("offline");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // one singleton per class loader: a later test keeps the first
        }
    }
}
