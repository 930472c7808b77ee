// Stand-in for Cloud Firestore (not served): collections are read from the Realtime Database stand-in's tree.
package com.google.firebase.firestore;

/**
 * A collection is the top-level node of the same name in the tree of
 * {@link com.google.firebase.database.FirebaseDatabase} (so the file named by {@code firebase.database.file}),
 * and each of its children is a document.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // Unlike Firestore, this stub accepts any path, even an invalid one.
        return new CollectionReference(collectionPath);
    }
}
