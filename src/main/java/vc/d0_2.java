/*
 * Builds labelled identifiers from a type name, an optional description and a number. a and b draw
 * that number from one shared AtomicLong, so each id is distinct and the first is 1.
 */
package vc;

import java.util.concurrent.atomic.AtomicLong;

public final class d0_2 {

    public static final AtomicLong d = new AtomicLong();

    public final String a;
    public final String b;
    public final long c;

    public static d0_2 a(Class<?> clazz, String description) {
        String name = clazz.getSimpleName();
        if (name.isEmpty()) {
            // Anonymous classes have an empty simple name, so the package and its dot are cut from
            // the full name, e.g. p.Outer$1 becomes Outer$1.
            name = clazz.getName().substring(clazz.getPackage().getName().length() + 1);
        }
        return b(name, description);
    }


    public static d0_2 b(String typeName, String description) {
        return new d0_2(typeName, description, d.incrementAndGet());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints like Foo<7>: (bar), or Foo<7> with no description.
        sb.append(a + "<" + c + ">");
        if (b != null) {
            sb.append(": (");
            sb.append(b);
            sb.append(')');
        }
        return sb.toString();
    }

    public d0_2(String typeName, String description, long id) {
        o6.a_2.r(typeName, "typeName");
        o6.a_2.h(!typeName.isEmpty(), "empty type");
        this.a = typeName;
        this.b = description;
        this.c = id;
    }
}
