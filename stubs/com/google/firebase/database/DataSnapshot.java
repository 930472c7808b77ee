// Stand-in for Firebase Realtime Database's DataSnapshot (not served): an unchanging copy of one node.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real DataSnapshot, this one has no getKey, no getValue() without a type, no
 * hasChildren and no getChildrenCount.
 */
public class DataSnapshot {
    private static final Gson GSON =
            new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final DatabaseReference reference;
    private final Object node;

    DataSnapshot(DatabaseReference reference, Object node) {
        this.reference = reference;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childReference = reference.child(path);
        List<String> relative = childReference.path.subList(reference.path.size(), childReference.path.size());
        return new DataSnapshot(childReference, FirebaseDatabase.getAt(node, relative));
    }

    /** The direct children in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                String key = (String) entry.getKey();
                children.add(new DataSnapshot(reference.child(key), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * The node converted to type: String, Long, Integer, Double, Boolean, Map, or a plain class filled from
     * the node's keys by field names and by setters (setX for key "x").
     */
    public <T> T getValue(Class<T> type) {
        Object value = plain(node);
        if (value == null) {
            return null;
        }
        // Gson sets fields by name, private ones too, and builds an object even without a
        // no-argument constructor; it ignores @PropertyName and @Exclude and throws its own
        // exception on a mismatch. The real DataSnapshot uses only public fields and setters,
        // honours those annotations, requires a no-argument constructor and throws
        // DatabaseException.
        T result = GSON.fromJson(GSON.toJsonTree(value), type);
        if (value instanceof Map && result != null && !(result instanceof Map)) {
            applySetters(result, (Map<?, ?>) value);
        }
        return result;
    }

    private static void applySetters(Object target, Map<?, ?> values) {
        for (Method method : target.getClass().getMethods()) {
            String name = method.getName();
            if (name.length() > 3 && name.startsWith("set") && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                Object value = values.get(FirebaseDatabase.propertyName(name.substring(3)));
                if (value == null) {
                    continue;
                }
                Object argument = GSON.fromJson(GSON.toJsonTree(value), method.getGenericParameterTypes()[0]);
                try {
                    method.invoke(target, argument);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot call " + method, e);
                }
            }
        }
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            int index = arrayIndex((String) key);
            if (index < 0) {
                max = -1;
                break;
            }
            max = Math.max(max, index);
        }
        if (max >= 0 && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Arrays.asList(new Object[max + 1]));
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                list.set(arrayIndex((String) entry.getKey()), plain(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            copy.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return copy;
    }

    private static int arrayIndex(String key) {
        if (key.isEmpty() || key.length() > 9 || (key.length() > 1 && key.charAt(0) == '0')) {
            return -1;
        }
        for (int i = 0; i < key.length(); i++) {
            if (key.charAt(i) < '0' || key.charAt(i) > '9') {
                return -1;
            }
        }
        return Integer.parseInt(key);
    }
}
