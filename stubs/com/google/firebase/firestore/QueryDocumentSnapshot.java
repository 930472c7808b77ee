// Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served): one document's fields.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryDocumentSnapshot {
    private final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** A new map of the fields in key order, e.g. {question=...}. */
    public Map<String, Object> getData() {
        return new LinkedHashMap<>(data);
    }
}
