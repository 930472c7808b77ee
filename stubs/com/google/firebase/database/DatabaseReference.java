// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path into the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** path may hold several keys separated by '/'; empty segments are skipped. */
    public DatabaseReference child(String path) {
        List<String> childPath = new ArrayList<>(this.path);
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            for (char c : ".#$[]".toCharArray()) {
                if (key.indexOf(c) >= 0) {
                    // The real child throws DatabaseException for such a key.
                    throw new IllegalArgumentException("Invalid key '" + key + "': keys may not contain . # $ [ ]");
                }
            }
            childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** Maps, lists, strings, numbers, booleans and plain objects (by getters and public fields); null removes. */
    public Task<Void> setValue(Object value) {
        // The write applies at once and the task is already complete; the real task completes when
        // the server confirms the write.
        database.write(path, FirebaseDatabase.toNode(value));
        return Tasks.forResult(null);
    }

    /** Called on the main thread now with the current value, then after every write that changes it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    /** Called once on the main thread with the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
