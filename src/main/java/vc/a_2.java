/*
 * Holds values keyed by c_2 objects, which lack equals and hashCode overrides, so two keys with
 * the same name stay distinct. b_2 layers new entries over a base instance and builds a fresh a_2.
 * equals and hashCode ignore entry order.
 */
package vc;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class a_2 {
    public final Map<c_2<?>, Object> a;

    public static final a_2 b = new a_2(Collections.<c_2<?>, Object>emptyMap());

    public a_2(Map<c_2<?>, Object> values) {
        this.a = values;
    }

    public b_2 a() {
        return new b_2(this);
    }

    public static final class c_2<T> {
        public final String a;

        public c_2(String name) {
            this.a = name;
        }

        @Override
        public String toString() {
            return a;
        }
    }

    public static final class b_2 {
        public a_2 a;

        public Map<c_2<?>, Object> b;

        public b_2(a_2 base) {
            this.a = base;
        }

        public <T> b_2 c(c_2<T> key, T value) {
            if (b == null) {
                b = new IdentityHashMap<>(1);
            }
            b.put(key, value);
            return this;
        }

        /**
         * The base map is copied only when it holds the key, so the shared base stays unchanged;
         * the key also leaves any pending entries.
         */
        public <T> b_2 b(c_2<T> key) {
            if (a.a.containsKey(key)) {
                Map<c_2<?>, Object> values = new IdentityHashMap<>(a.a);
                values.remove(key);
                a = new a_2(values);
            }
            if (b != null) {
                b.remove(key);
            }
            return this;
        }

        /**
         * Example: base {k1=1}, then c(k1,2) and c(k2,3) give {k1=2, k2=3}; with no pending
         * entries the base itself is returned.
         */
        public a_2 a() {
            if (b != null) {
                // Entries already set in the pending map take precedence over the base ones.
                for (Map.Entry<c_2<?>, Object> entry : a.a.entrySet()) {
                    if (!b.containsKey(entry.getKey())) {
                        b.put(entry.getKey(), entry.getValue());
                    }
                }
                // Clearing b makes a later c start a new map rather than alter the one just built.
                a = new a_2(b);
                b = null;
            }
            return a;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || a_2.class != o.getClass()) {
            return false;
        }

        a_2 contextValues = (a_2) o;
        if (a.size() != contextValues.a.size()) {
            return false;
        }

        for (Map.Entry<c_2<?>, Object> entry : a.entrySet()) {
            if (!contextValues.a.containsKey(entry.getKey())) {
                return false;
            }
            if (!b0.a_2.k(entry.getValue(), contextValues.a.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums per-entry hashes, so the result does not depend on iteration order.
        int result = 0;
        for (Map.Entry<c_2<?>, Object> entry : a.entrySet()) {
            result += Arrays.hashCode(new Object[] {entry.getKey(), entry.getValue()});
        }
        return result;
    }

    @Override
    public String toString() {
        return a.toString();
    }

}
