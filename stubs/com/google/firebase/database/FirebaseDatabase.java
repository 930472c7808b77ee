// Stand-in for Firebase Realtime Database (not served): an in-memory JSON tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One database for the whole process. The tree starts from the JSON file named by the system property
 * {@code firebase.database.file} (read at the first {@link #getInstance()}), else empty. Nodes are
 * {@code TreeMap<String, Object>} in key order, or String, Long, Double or Boolean leaves; a node is never
 * changed after it is built (a write copies the maps along its path), so a snapshot is a plain reference.
 * Listeners are called on the main thread. {@link #resetForTesting()} exists for tests and the launcher.
 */
public class FirebaseDatabase {
    private static final String FILE_PROPERTY = "firebase.database.file";

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a);
        Integer y = intKey(b);
        if (x != null && y != null) {
            return Integer.compare(x, y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
        root = readFile();
    }

    /**
     * Builds the tree from a local file, with no app set up; the real getInstance needs an
     * initialized default FirebaseApp and talks to its database URL.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * For tests and the launcher: drops every listener and reloads the tree from the file that
     * {@code firebase.database.file} names now (empty without it).
     */
    public static void resetForTesting() {
        FirebaseDatabase database = getInstance();
        Object fresh = readFile();
        synchronized (database.lock) {
            database.registrations.clear();
            database.root = fresh;
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** The tree is local, so there is no connection to open. */
    public void goOnline() {
    }

    /** The tree is local, so there is no connection to close; local reads and writes go on as offline ones do. */
    public void goOffline() {
    }

    // ---- used by DatabaseReference ----

    void write(List<String> path, Object value) {
        synchronized (lock) {
            Object before = root;
            root = setAt(before, path, 0, value);
            for (Registration registration : registrations) {
                if (!registration.single && related(registration.path, path)) {
                    Object old = getAt(before, registration.path);
                    Object now = getAt(root, registration.path);
                    if (!Objects.equals(old, now)) {
                        post(registration, now);
                    }
                }
            }
        }
    }

    void listen(DatabaseReference reference, ValueEventListener listener, boolean single) {
        synchronized (lock) {
            Registration registration = new Registration(reference, listener, single);
            registrations.add(registration);
            post(registration, getAt(root, registration.path));
        }
    }

    void unlisten(List<String> path, ValueEventListener listener) {
        synchronized (lock) {
            for (Registration registration : new ArrayList<>(registrations)) {
                if (registration.listener == listener && registration.path.equals(path)) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
        }
    }

    private void post(Registration registration, Object value) {
        DataSnapshot snapshot = new DataSnapshot(registration.reference, value);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (lock) {
                if (!registration.active) {
                    return;
                }
                if (registration.single) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static final class Registration {
        final DatabaseReference reference;
        final List<String> path;
        final ValueEventListener listener;
        final boolean single;
        volatile boolean active = true;

        Registration(DatabaseReference reference, ValueEventListener listener, boolean single) {
            this.reference = reference;
            this.path = reference.path;
            this.listener = listener;
            this.single = single;
        }
    }

    // ---- tree helpers (also used by DataSnapshot) ----

    @SuppressWarnings("unchecked")
    static Object getAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        String key = path.get(depth);
        Object child = setAt(copy.get(key), path, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Converts a value given to setValue into a tree node, as Firebase serializes it; null means no node. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number(new BigDecimal(value.toString()));
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, String.valueOf(entry.getKey()), toNode(entry.getValue()));
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                put(map, String.valueOf(index++), toNode(item));
            }
        } else if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Arrays are not supported, use a List: " + value.getClass());
        } else {
            beanToMap(value, map);
        }
        return map.isEmpty() ? null : map;
    }

    /** A plain object becomes a map of its public getters (getX, isX) and public fields. */
    private static void beanToMap(Object bean, TreeMap<String, Object> map) {
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
                    continue;
                }
                if (name.startsWith("get") && name.length() > 3) {
                    put(map, propertyName(name.substring(3)), toNode(method.invoke(bean)));
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    put(map, propertyName(name.substring(2)), toNode(method.invoke(bean)));
                }
            }
            for (Field field : bean.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    put(map, field.getName(), toNode(field.get(bean)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot serialize " + bean.getClass(), e);
        }
    }

    /** "YtTitle" -> "ytTitle", "URL" -> "url": the leading capitals are lower-cased. */
    static String propertyName(String suffix) {
        int upper = 0;
        while (upper < suffix.length() && Character.isUpperCase(suffix.charAt(upper))) {
            upper++;
        }
        return suffix.substring(0, upper).toLowerCase() + suffix.substring(upper);
    }

    private static void put(TreeMap<String, Object> map, String key, Object node) {
        if (node != null) {
            map.put(key, node);
        }
    }

    private static Object number(BigDecimal value) {
        try {
            return value.longValueExact();
        } catch (ArithmeticException notALong) {
            return value.doubleValue();
        }
    }

    private static Integer intKey(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && (key.startsWith("0") || key.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the starting file ----

    private static Object readFile() {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return fromJson(JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + FILE_PROPERTY + "=" + file, e);
        }
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            return primitive.isNumber() ? number(primitive.getAsBigDecimal()) : primitive.getAsString();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                put(map, String.valueOf(i), fromJson(array.get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                put(map, entry.getKey(), fromJson(entry.getValue()));
            }
        }
        return map.isEmpty() ? null : map;
    }
}
