// Stand-in for Cloud Firestore's CollectionReference (not served): reads its documents from the database tree.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /** Completes on the main thread with every child of the node that has fields, in document-id order. */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot collection) {
                List<QueryDocumentSnapshot> result = new ArrayList<>();
                for (DataSnapshot document : collection.getChildren()) {
                    if (document.getChildren().iterator().hasNext()) {
                        result.add(new QueryDocumentSnapshot(document.getValue(Map.class)));
                    }
                }
                source.setResult(new QuerySnapshot(result));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read fails the task with IllegalStateException in this stub, while
                // Firestore fails it with a FirebaseFirestoreException.
                source.setException(new IllegalStateException("Reading " + path + " was cancelled"));
            }
        });
        return source.getTask();
    }
}
