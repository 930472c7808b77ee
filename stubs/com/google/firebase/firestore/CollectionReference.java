// Stand-in for Cloud Firestore's CollectionReference (not served): reads its documents from the database tree.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /** Completes on the main thread with every child of the node that has fields, in document-id order. */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot collection) {
                TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
                for (DataSnapshot document : collection.getChildren()) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    for (DataSnapshot field : document.getChildren()) {
                        data.put(field.getKey(), field.getValue());
                    }
                    if (!data.isEmpty()) {
                        documents.put(document.getKey(), data);
                    }
                }
                List<QueryDocumentSnapshot> result = new ArrayList<>();
                for (Map<String, Object> data : documents.values()) {
                    result.add(new QueryDocumentSnapshot(data));
                }
                source.setResult(new QuerySnapshot(result));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                source.setException(new IllegalStateException("Reading " + path + " was cancelled"));
            }
        });
        return source.getTask();
    }
}
