/*
 * run only calls FirebaseDatabase.getInstance, so the default database instance exists before the
 * tab uses it.
 */
package startup;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Work done when the videos tab builds its view: the database is made ready (as the news tab does at
 * the same point).
 */
public class StartupTasks {
    public static void run() {
        FirebaseDatabase.getInstance();
    }
}
