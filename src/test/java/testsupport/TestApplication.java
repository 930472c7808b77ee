package testsupport;

import android.app.Application;

import com.squareup.picasso.Picasso;

/**
 * The application of every Robolectric run (robolectric.properties). Robolectric installs no
 * content provider of the manifest, so Picasso's singleton is set here as its provider would.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // one singleton per class loader: a later test keeps the first
        }
    }
}
